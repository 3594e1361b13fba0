/*
 * Builds a fixed descriptive string in which both quoted slots show null, because StringBuffer
 * appends a null String as the four characters "null".
 */
package resources;

public class Resource {

    @Override
    public final String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("Resource: ");
        stringBuffer.append("\"").append((String) null);
        stringBuffer.append("\"");
        stringBuffer.append(" Id: ");
        stringBuffer.append("\"").append((String) null);
        stringBuffer.append("\"");
        stringBuffer.append(" Arguments: ");
        return stringBuffer.toString();
    }
}
