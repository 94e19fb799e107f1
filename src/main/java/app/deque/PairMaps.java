/*
 * Builds a map from a list of Pair objects, keying each pair's first to its second: the shared
 * EmptyMap for an empty list, an immutable singleton map for one pair, and otherwise an
 * insertion-ordered LinkedHashMap filled by putPairs.
 */
package app.deque;

import com.google.android.gms.internal.ads.j1;

import app.checks.NullChecks;
import app.tuple.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class PairMaps extends j1 {
    public static final Map toMap(ArrayList arrayList) {
        Map emptyMap = EmptyMap.INSTANCE;
        int size = arrayList.size();
        if (size == 0) {
            return emptyMap;
        }
        if (size != 1) {
            LinkedHashMap linkedHashMap = new LinkedHashMap(j1.f(arrayList.size()));
            putPairs(arrayList, linkedHashMap);
            return linkedHashMap;
        }
        Pair pair = (Pair) arrayList.get(0);
        NullChecks.checkParameterNotNull(pair, "pair");
        Map singletonMap = Collections.singletonMap(pair.first, pair.second);
        NullChecks.checkValueNotNull(singletonMap, "singletonMap(pair.first, pair.second)");
        return singletonMap;
    }

    /**
     * Puts pairs in list order; a repeated first keeps its original position but takes the later
     * second.
     */
    public static final void putPairs(ArrayList arrayList, LinkedHashMap linkedHashMap) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair)it.next();
            linkedHashMap.put(pair.first, pair.second);
        }
    }

}
