/*
 * Three-level region tree: CityBean holds a list of Data, each Data has a name and a list of City,
 * and each City has a name and a list of county name strings; a note sits at the top level.
 */
package com.raltalor.cloud.android.model;

import java.util.List;

public class CityBean {
    private List<Data> data;

    private String note;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Static nested class with a public no-arg constructor, so it can be created without a
     * CityBean instance.
     */
    public static class Data
    {

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this Data.
         */
        public List<City> getCity()
        {
            return city;
        }

        public void setCity(List<City> city)
        {
            this.city = city;
        }

        private String name;
        private List<City> city;

        public Data()
        {
        }

        public static class City
        {

            public String getName()
            {
                return name;
            }

            public void setName(String name)
            {
                this.name = name;
            }

            /**
             * Counties are plain strings, the leaves of the tree.
             */
            public List<String> getCounty()
            {
                return county;
            }

            public void setCounty(List<String> county)
            {
                this.county = county;
            }

            private String name;
            private List<String> county;

            public City()
            {
            }
        }
    }
}
