package com.raltalor.cloud.stub;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The release files the update check reads: the version file and the apk of the current release
 * (part of the stub backend, see StubServer).
 */
final class AppApi {

    static void register(StubServer server) {
        server.route("app/version.xml", call -> {
            JsonObject app = server.app();
            String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update>\n"
                    + "    <version>" + text(app, "version") + "</version>\n"
                    + "    <ftpApkFilePath>app</ftpApkFilePath>\n"
                    + "    <ftpApkFile>" + apkName(app) + "</ftpApkFile>\n"
                    + "    <description>" + text(app, "description") + "</description>\n"
                    + "    <updateContent>" + text(app, "updateContent") + "</updateContent>\n"
                    + "</update>\n";
            return StubServer.Reply.of("text/xml;charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
        });
        server.route("app/app.apk", call -> StubServer.Reply.of("application/vnd.android.package-archive",
                apk(server.app())));
    }

    static String apkName(JsonObject app) {
        return "app-" + text(app, "version") + ".apk";
    }

    /** An apk-shaped archive of the current release: its manifest names the version. */
    static byte[] apk(JsonObject app) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            entry(zip, "META-INF/MANIFEST.MF",
                    "Manifest-Version: 1.0\nImplementation-Version: " + text(app, "version") + "\n");
            entry(zip, "release-notes.txt", text(app, "updateContent"));
        }
        return bytes.toByteArray();
    }

    /** Entries carry a fixed time, so that a release is the same file on every download. */
    private static void entry(ZipOutputStream zip, String name, String text) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(0);
        zip.putNextEntry(entry);
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static String text(JsonObject app, String key) {
        return app.get(key).getAsString();
    }
}
