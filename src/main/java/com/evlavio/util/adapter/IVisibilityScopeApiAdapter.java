/*
 * Contract for fetching visibility scope data for a request; the implementation maps scope API 5xx
 * to SystemException, 4xx to ApplicationException and an empty body to
 * InvalidVisibilityScopeKeyException.
 */
package com.evlavio.util.adapter;

import com.evlavio.util.domain.RequestVO;
import com.evlavio.util.domain.VisibilityScopeData;
import com.evlavio.util.exception.ApplicationException;
import com.evlavio.util.exception.InvalidVisibilityScopeKeyException;
import com.evlavio.util.exception.SystemException;

public interface IVisibilityScopeApiAdapter {

	VisibilityScopeData execute(RequestVO requestVO) throws SystemException, ApplicationException, InvalidVisibilityScopeKeyException;

	
}
