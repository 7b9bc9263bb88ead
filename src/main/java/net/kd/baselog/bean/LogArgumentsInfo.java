/*
 * Collects key/value pairs for a log line and renders them as {k=v, ...} in insertion order. put
 * returns this for chaining, and a repeated key replaces its value but keeps its first position.
 */
package net.kd.baselog.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 日志参数信息：按加入顺序打印 key=value
 */
public class LogArgumentsInfo {
    private final LinkedHashMap<String, Object> arguments = new LinkedHashMap<>();

    public static LogArgumentsInfo build() {
        return new LogArgumentsInfo();
    }

    public LogArgumentsInfo put(String key, Object value) {
        arguments.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : arguments.entrySet()) {
            // A length above 1 means something already follows the opening brace, so the separator
            // goes before every entry but the first. put("a",1).put("b",null) gives {a=1, b=null},
            // and no entries give {}.
            if (sb.length() > 1) {
                sb.append(", ");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.append("}").toString();
    }
}
