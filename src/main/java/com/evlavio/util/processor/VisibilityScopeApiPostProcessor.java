/*
 * Maps a visibility-scope API response onto a VisibilityScopeData built from its token key, client
 * id and scope id; a null response yields null rather than an empty object.
 */
package com.evlavio.util.processor;

import com.evlavio.util.domain.VisibilityScopeApiResponse;
import com.evlavio.util.domain.VisibilityScopeData;

import java.util.Optional;

import org.springframework.stereotype.Component;

@Component
public class VisibilityScopeApiPostProcessor implements IVisibilityScopeApiPostProcessor {

	@Override
	public VisibilityScopeData postProcess(VisibilityScopeApiResponse visibilityScopeApiResponse) {

		VisibilityScopeData visibilityScopeData = null;

		// A null input skips the builder entirely, so callers must handle a null return.
		if (Optional.ofNullable(visibilityScopeApiResponse).isPresent()) {

			visibilityScopeData = VisibilityScopeData.builder().brmsTokenKey(visibilityScopeApiResponse.getBrmsTokenKey())
					.clientId(visibilityScopeApiResponse.getClientId()).visbilityScopeId(visibilityScopeApiResponse.getVisibilityScopeId()).build();
		}

		return visibilityScopeData;
	}
}
