/*
 * Collects form parts in append order and encodes them as a multipart/form-data body for a given
 * boundary. mPartNames and mParts are parallel lists indexed together. mFormPartsMap holds one
 * part map per name, and the header helpers read it by name. getEncodedParts writes, for each
 * part, a boundary line, headers, a blank line, the data and a CRLF, then a closing boundary. With
 * boundary "b" and one plain part named "a" holding "x", the output is
 * "--b\r\nContent-Disposition: form-data; name=\"a\";\r\n\r\nx\r\n--b--\r\n".
 */
package com.melvonix.android.timeselfcare.framework.volley;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MultipartFormData {
    /**
     * Keys used inside each part map.
     */
    public static final String DATA = "data";
    public static final String FILENAME = "fileName";
    public static final String MIMETYPE = "mimeType";

    private final ArrayList<String> mPartNames = new ArrayList<String>();
    private final ArrayList<Map<String, Object>> mParts = new ArrayList<Map<String, Object>>();
    private final Map<String, Map<String, Object>> mFormPartsMap = new HashMap<String, Map<String, Object>>();

    public MultipartFormData() {
    }

    public MultipartFormData appendPartWithData(byte[] data, String name, String fileName, String mimeType) {
        // A name may be re-used; each appended part is written with its own data and counted
        // by size.
        mPartNames.add(name);
        Map<String, Object> partObjectMap = new HashMap<String, Object>();
        partObjectMap.put(DATA, data);
        partObjectMap.put(FILENAME, fileName);
        partObjectMap.put(MIMETYPE, mimeType);
        mFormPartsMap.put(name, partObjectMap);
        mParts.add(partObjectMap);
        return this;
    }

    /**
     * A part added without a file name or MIME type gets neither a Content-Type nor a
     * Content-Length line.
     */
    public MultipartFormData appendPartWithData(byte[] data, String name) {
        mPartNames.add(name);
        Map<String, Object> partObjectMap = new HashMap<String, Object>();
        partObjectMap.put(DATA, data);
        mFormPartsMap.put(name, partObjectMap);
        mParts.add(partObjectMap);
        return this;
    }

    public int size() {
        return mPartNames.size();
    }

    /**
     * With no parts, only the closing boundary line is written.
     */
    public byte[] getEncodedParts(String boundary) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        try {
            for (int i = 0; i < mPartNames.size(); i++) {
                String name = mPartNames.get(i);
                Map<String, Object> partMap = mParts.get(i);
                // mFormPartsMap keeps only the last part appended under each name. Re-pointing the
                // name at the current part makes the header helpers below describe this part and
                // not a later one with the same name.
                mFormPartsMap.put(name, partMap);
                // getBytes uses the platform default charset for the boundary and header lines.
                outputStream.write(String.format("--%s\r\n", boundary).getBytes());
                String headerString = getPartHeaderString(name);
                if (headerString != null) {
                    outputStream.write(String.format("%s\r\n", headerString).getBytes());
                }
                String contentTypeString = getPartContentTypeString(name);
                if (contentTypeString != null) {
                    outputStream.write(String.format("%s\r\n", contentTypeString).getBytes());
                }
                // Content-Length is written only for parts that were appended with a file name.
                if (partMap.containsKey(FILENAME)) {
                    String contentLengthString = getPartContentLengthString(name);
                    if (contentLengthString != null) {
                        outputStream.write(String.format("%s\r\n", contentLengthString).getBytes());
                    }
                }
                outputStream.write("\r\n".getBytes());
                outputStream.write((byte[])partMap.get(DATA));
                outputStream.write("\r\n".getBytes());
            }
            outputStream.write(String.format("--%s--\r\n", boundary).getBytes());
        }
        catch (IOException e) {
        }

        return outputStream.toByteArray();
    }

    private String getPartHeaderString(String partName) {
        Map<String, Object> partMap = mFormPartsMap.get(partName);
        if (partMap != null) {
            StringBuilder contentDispositionStringBuilder = new StringBuilder("Content-Disposition: form-data;");
            contentDispositionStringBuilder.append(String.format(" name=\"%s\";", partName));
            if (partMap.containsKey(FILENAME)) {
                contentDispositionStringBuilder.append(String.format(" filename=\"%s\"", partMap.get(FILENAME)));
            }
            return contentDispositionStringBuilder.toString();
        }
        return null;
    }

    private String getPartContentTypeString(String partName) {
        Map<String, Object> partMap = mFormPartsMap.get(partName);
        if (partMap != null && partMap.containsKey(MIMETYPE)) {
            // "charset=utf-8" is appended whatever the MIME type is.
            return String.format("Content-Type: %s; charset=utf-8", partMap.get(MIMETYPE));
        }
        return null;
    }

    private String getPartContentLengthString(String partName) {
        Map<String, Object> partMap = mFormPartsMap.get(partName);
        if (partMap != null) {
            // The length is the byte count of the part's data.
            return String.format("Content-Length: %d", ((byte[])partMap.get(DATA)).length);
        }
        return null;
    }
}
