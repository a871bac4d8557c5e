/*
 * Wraps a read-only map of named string parameters built through the nested builder. The builder
 * collects keys and values in two parallel lists, in the order they are added. build turns those
 * lists into an empty, single-entry or insertion-ordered map, depending on how many there are.
 * getParam then looks a value up by key, ignoring case.
 */
package com.evlavio.util.domain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParameters {
	private Map<String, String> params;

	/**
	 * Scans every entry instead of doing a map lookup so that the key matches case-insensitively;
	 * if several keys differ only in case, the last one iterated wins. A null key or no match
	 * returns null.
	 */
	public String getParam(String pKey){
		String val=null;

		for (Map.Entry<String, String> entrySet : params.entrySet()) {
			if(null!=pKey && pKey.equalsIgnoreCase(entrySet.getKey())){
				val = entrySet.getValue();
			}

		}
		return val;
	}

	/**
	 * @param params Extra params that can be used as parameters in any query string expression
	 * 
	 */
	RequestParameters(Map<String, String> params) {
		super();
		this.params = params;
	}

	public static RequestParametersBuilder builder() {
		return new RequestParametersBuilder();
	}

	public Map<String, String> getParams() {
		return params;
	}

	/**
	 * Builder for the extra params that can be used as parameters in any query string expression
	 */
	public static class RequestParametersBuilder {
		/**
		 * The value at index i belongs to the key at index i; both lists are created together on
		 * the first add, so they are null or non-null together.
		 */
		private ArrayList<String> paramKeys;
        private ArrayList<String> paramValues;

        RequestParametersBuilder() {
        }

        public RequestParameters.RequestParametersBuilder param(String paramKey, String paramValue) {
            if (this.paramKeys == null) {
                this.paramKeys = new ArrayList<String>();
                this.paramValues = new ArrayList<String>();
            }
            this.paramKeys.add(paramKey);
            this.paramValues.add(paramValue);
            return this;
        }

        /**
         * Appends every entry in the given map's iteration order; a key added twice stays twice in
         * the lists, and with two or more entries the later value replaces the earlier one at
         * build.
         */
        public RequestParameters.RequestParametersBuilder params(Map<? extends String, ? extends String> params) {
            if (this.paramKeys == null) {
                this.paramKeys = new ArrayList<String>();
                this.paramValues = new ArrayList<String>();
            }
            for (final Map.Entry<? extends String, ? extends String> paramEntry : params.entrySet()) {
                this.paramKeys.add(paramEntry.getKey());
                this.paramValues.add(paramEntry.getValue());
            }
            return this;
        }

        /**
         * Empties the lists but keeps them allocated, so a build afterwards yields an empty map.
         */
        public RequestParameters.RequestParametersBuilder clearParams() {
            if (this.paramKeys != null) {
                this.paramKeys.clear();
                this.paramValues.clear();
            }
            return this;
        }

        public RequestParameters build() {
        	Map<String, String> params;
            // A null list means no param was ever added, so it counts as zero.
            switch (this.paramKeys == null ? 0 : this.paramKeys.size()) {
            case 0:
                params = Collections.emptyMap();
                break;
            case 1:
                params = Collections.singletonMap(this.paramKeys.get(0), this.paramValues.get(0));
                break;
            default:
                // The capacity is the key count plus about a third, so the map fits at the default
                // 0.75 load factor, e.g. 6 keys give 1 + 6 + 1 = 8 and a threshold of 6; counts of
                // 2^30 or more use Integer.MAX_VALUE.
                params = new LinkedHashMap<String, String>(this.paramKeys.size() < 1073741824 ? 1 + this.paramKeys.size() + (this.paramKeys.size() - 3) / 3 : Integer.MAX_VALUE);
                for (int i = 0; i < this.paramKeys.size(); i++)
                    params.put(this.paramKeys.get(i), this.paramValues.get(i));
                // Wrapped so that the built parameters cannot be changed through getParams,
                // matching the empty and singleton cases.
                params = Collections.unmodifiableMap(params);
            }
            return new RequestParameters(params);
        }

        @Override
        public String toString() {
            return "RequestParameters.RequestParametersBuilder(paramKeys=" + this.paramKeys + ", paramValues=" + this.paramValues + ")";
        }
    }

}
