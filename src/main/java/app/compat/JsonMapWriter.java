package app.compat;

import Annotations.NonNull;

import java.util.HashMap;

import annotation.PublicApi;

import util.futures.StringAppendUtil;

@PublicApi
public class JsonMapWriter {

    /**
     * Writes the given map in a JSON format to the given builder.
     *
     * <p>Keys and values are not escaped, so if either contains a character like return or newline
     * the written JSON will not be valid.
     */
    @PublicApi
    public static void writeMap(@NonNull StringBuilder builder, @NonNull HashMap<String, String> map) {
        builder.append("{");
        // Only entries after the first get a leading comma, so an empty map writes just {}.
        boolean first = true;
        for (String key : map.keySet()) {
            if (!first) {
                builder.append(",");
            } else {
                first = false;
            }
            String value = map.get(key);
            StringAppendUtil.appendAll(builder, "\"", key, "\":");
            // A null value is written as the bare literal null without quotes, while keys are
            // always quoted.
            if (value == null) {
                builder.append("null");
            } else {
                StringAppendUtil.appendAll(builder, "\"", value, "\"");
            }
        }
        builder.append("}");
    }

}
