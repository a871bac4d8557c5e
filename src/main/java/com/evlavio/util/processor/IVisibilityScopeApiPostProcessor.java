/*
 * Contract for turning a visibility-scope API response into VisibilityScopeData.
 */
package com.evlavio.util.processor;

import com.evlavio.util.domain.VisibilityScopeApiResponse;
import com.evlavio.util.domain.VisibilityScopeData;

public interface IVisibilityScopeApiPostProcessor {

	VisibilityScopeData postProcess(VisibilityScopeApiResponse visibilityScopeApiResponse);
}
