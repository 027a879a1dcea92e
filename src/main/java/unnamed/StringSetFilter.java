package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * String filter implementation that simply checks if a String value is in a Set of Strings.
 */
public class StringSetFilter extends BaseFilter {

    public StringSetFilter(HashSet<String> inValueSet, HashMap<String, HashSet<String>> idFilters) {
        super(inValueSet, idFilters);
    }

    @Override
    public boolean matches(String value) {
        return inValueSet.contains(value);
    }

    @Override
    public boolean matchesSet(HashSet<String> inValues, String toFilter) {
        return inValues.contains(toFilter);
    }
}
