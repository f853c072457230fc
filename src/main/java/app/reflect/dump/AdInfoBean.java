/*
 * Holds four string properties of an ad (name, code, type and value) and builds a text form of
 * them in toString. Each field starts as an empty string, so a getter returns null only after its
 * setter stores null.
 */
package app.reflect.dump;

import com.x.q.NativeStringDecoder;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public class AdInfoBean {
    private String name="";
    private String code="";
    private String type="";
    private String value="";

    public void setCode(String code){
        this.code = code;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getCode(){
        return code;
    }

    public String getType(){
        return type;
    }

    public String getName(){
        return name;
    }

    public void setType(String type){
        this.type = type;
    }

    public void setValue(String value){
        this.value = value;
    }

    public String getValue(){
        return value;
    }

    @Override
    public String toString() {
        // Appends segments returned by the decoders, each followed by name, code or type wrapped
        // in single quotes, then passes the builder, value, a quote and a closing brace to
        // TextHelper.appendStringTwoChars and returns its result.
        return TextHelper.appendStringTwoChars(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 237)).append(name).append('\'').append(Base64XorKt.decodeText(new byte[]{}, 111)).append(code).append('\'').append(NativeStringDecoder.decodeString(new byte[]{}, 201)).append(type).append('\'').append(NativeStringDecoder.decodeString(new byte[]{}, 129)), this.value, '\'', '}');
    }
}
