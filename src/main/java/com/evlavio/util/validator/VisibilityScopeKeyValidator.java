/*
 * Checks that a request carries a visibility-scope key and makes sure the shared
 * VisibilityScopeCache singleton holds data for it. A blank key fails at once; a key with no cache
 * entry triggers one adapter call, whose result is stored under that key.
 */
package com.evlavio.util.validator;

import com.evlavio.util.adapter.IVisibilityScopeApiAdapter;
import com.evlavio.util.cache.VisibilityScopeCache;
import com.evlavio.util.constants.ErrorMessageEnum;
import com.evlavio.util.constants.SourceSystemEnum;
import com.evlavio.util.domain.RequestVO;
import com.evlavio.util.domain.VisibilityScopeData;
import com.evlavio.util.exception.ApplicationException;
import com.evlavio.util.exception.InvalidVisibilityScopeKeyException;
import com.evlavio.util.exception.SystemException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class VisibilityScopeKeyValidator {

	private IVisibilityScopeApiAdapter iVisibilityScopeApiAdapter;

	@Autowired
	public VisibilityScopeKeyValidator(
			@Qualifier("visibilityScopeApiAdapter") IVisibilityScopeApiAdapter iVisibilityScopeApiAdapter) {
		this.iVisibilityScopeApiAdapter = iVisibilityScopeApiAdapter;
	}

	public void validateVisibilityScopeKeyHeaderAndCache(RequestVO requestVO)
			throws InvalidVisibilityScopeKeyException, ApplicationException, SystemException {

		// Null, empty and whitespace-only keys all count as missing.
		if (StringUtils.isAllBlank(requestVO.getVisibilityScopeKey())) {
			throw new InvalidVisibilityScopeKeyException(ErrorMessageEnum.VISIBILITY_SCOPE_KEY_MISSING,
					SourceSystemEnum.COMMON_AUTH);
		}
		// Only a cache miss reaches the adapter, so an already cached key costs no outside call.
		if (VisibilityScopeCache.getInstance().getCacheEntry(requestVO.getVisibilityScopeKey()).isEmpty()) {
			VisibilityScopeData visibilityScopeData = iVisibilityScopeApiAdapter.execute(requestVO);
			// A null adapter result is neither cached nor treated as an error, so the same key
			// reaches the adapter again on its next request.
			if(null!=visibilityScopeData){
				VisibilityScopeCache.getInstance().addCacheEntry(requestVO.getVisibilityScopeKey(), visibilityScopeData);
			}		
		}

	}

}
