// Stand-in for the ad SDK's model InvokeArg (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.reflect;

public class InvokeArg implements com.kwad.sdk.core.JsonModel {
    public String className;
    public String elementType;
    public java.util.List<String> elementValues;
    public String fieldName;
    public java.util.List<com.kwad.sdk.reflect.InvokeArg> fields;
    public String type;
    public String valueText;
}
