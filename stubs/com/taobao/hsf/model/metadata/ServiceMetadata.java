// Stand-in for HSF's service metadata, which is not to be had here.
package com.taobao.hsf.model.metadata;

import java.util.Properties;

public class ServiceMetadata
{
    private String interfaceName;

    private String version;

    private String group;

    private Properties properties = new Properties();

    public String getInterfaceName()
    {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName)
    {
        this.interfaceName = interfaceName;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getGroup()
    {
        return group;
    }

    public void setGroup(String group)
    {
        this.group = group;
    }

    public void addProperty(String key, String value)
    {
        properties.setProperty(key, value);
    }

    public String getProperty(String key)
    {
        return properties.getProperty(key);
    }
}
