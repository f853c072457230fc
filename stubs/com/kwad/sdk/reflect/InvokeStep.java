// Stand-in for the ad SDK's model InvokeStep (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.reflect;

public class InvokeStep implements com.kwad.sdk.core.JsonModel {
    public java.util.List<com.kwad.sdk.reflect.InvokeArg> args;
    public boolean isStatic;
    public String name;
}
