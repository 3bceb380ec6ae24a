package com.raltalor.cloud.android.model;

import java.util.List;

/**
 * Top level of CityBean: a named entry with its list of cities.
 */
public class CityBean$Data
{

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public List<CityBean$Data$City> getCity()
    {
        return city;
    }

    public void setCity(List<CityBean$Data$City> city)
    {
        this.city = city;
    }

    private String name;
    private List<CityBean$Data$City> city;

    public CityBean$Data()
    {
    }


}
