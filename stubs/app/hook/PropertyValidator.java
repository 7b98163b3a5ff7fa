// Stands in for AppCenter's ErrorLogHelper.validateProperties: keeps the entries with a key and a value.
package app.hook;

import java.util.HashMap;
import java.util.Map;

public class PropertyValidator {

    public static Map<String, String> validateProperties(Map<String, String> properties, String logType) {
        if (properties == null) {
            return null;
        }
        Map<String, String> valid = new HashMap<>();
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                valid.put(entry.getKey(), entry.getValue());
            }
        }
        return valid;
    }
}
