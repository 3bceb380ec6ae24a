package com.raltalor.cloud.android.model;

import java.util.List;

/**
 * One city with its county names; county is null until set.
 */
public class CityBean$Data$City
{

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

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

    public CityBean$Data$City()
    {
    }
}
