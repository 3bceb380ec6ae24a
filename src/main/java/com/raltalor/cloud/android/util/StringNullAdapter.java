/*
 * Gson adapter that reads a JSON null String as "", consuming the null token, while writing keeps
 * a Java null as JSON null, so a null field written and read back becomes "".
 */
package com.raltalor.cloud.android.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringNullAdapter extends TypeAdapter<String> {
	
	@Override
	public String read(JsonReader reader) throws IOException {
		String rs = "";
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			rs = "";
		} else {
			// nextString also accepts a JSON number and returns its text; booleans or objects
			// throw IllegalStateException.
			rs = reader.nextString();
		}
		return rs;
	}

	@Override
	public void write(JsonWriter writer, String value) throws IOException {
		if (value == null) {
			writer.nullValue();
		} else {
			writer.value(value);
		}
	}
}
