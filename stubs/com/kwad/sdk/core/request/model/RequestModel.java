// Stand-in for the ad SDK's model RequestModel (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.request.model;

public class RequestModel implements com.kwad.sdk.core.JsonModel {
    public int intField1;
    public int intField2;
    public int intField3;
    public int intField4;
    public int intField5;
    public int intField6;
    public int intField7;
    public int intField8;
    public org.json.JSONArray jsonArrayField;
    public long longField;
    public String stringField1;
    public String stringField10;
    public String stringField11;
    public String stringField12;
    public String stringField13;
    public String stringField14;
    public String stringField15;
    public String stringField16;
    public String stringField17;
    public String stringField18;
    public String stringField19;
    public String stringField2;
    public String stringField20;
    public String stringField21;
    public String stringField22;
    public String stringField23;
    public String stringField3;
    public String stringField4;
    public String stringField5;
    public String stringField6;
    public String stringField7;
    public String stringField8;
    public String stringField9;
}
