/*
 * Helpers shared by the filter code. They build error responses and serialize them to bytes,
 * decide whether a request URI falls under the configured list, and check or create correlation
 * ids. The URI list is set once by the constructor and is only read afterwards.
 */
package com.evlavio.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.evlavio.util.constants.CommonConstants;
import com.evlavio.util.constants.ErrorMessageEnum;
import com.evlavio.util.constants.SourceSystemEnum;
import com.evlavio.util.domain.BaseResponse;
import com.evlavio.util.domain.ReturnDetail;

import java.io.IOException;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class CommonUtil {

	private List<String> uriList;

	/**
	 * Entries come from splitting the property on commas without trimming, so spaces around a
	 * comma become part of an entry.
	 */
	public CommonUtil (@Value("#{'${visibilityscope.validation.uris}'.split(',')}")List<String> uriList) {
		this.uriList = uriList;
	}
	
	public BaseResponse buildErrorResponse(ErrorMessageEnum errorMessageEnum){

		BaseResponse baseResponse= new BaseResponse();
		ReturnDetail returnDetail= new ReturnDetail();
		returnDetail.setErrorCode(errorMessageEnum.getErrorCode());
		returnDetail.setErrorMsg(errorMessageEnum.getErrorMsg());
		returnDetail.setErrorSource(CommonConstants.COMMON_AUTH_SYSTEM_NAME);
		baseResponse.setReturnDetail(returnDetail);
		return baseResponse;
	}
	
	/**
	 * Reuses the single-argument overload, then replaces its COMMON_AUTH source with the enum
	 * constant's name(), such as STANDING_DATA_SERVICE, rather than its hyphenated system name.
	 */
	public BaseResponse buildErrorResponse(ErrorMessageEnum errorMessageEnum,SourceSystemEnum sourceSystemEnum ){
		
		BaseResponse baseResponse= buildErrorResponse(errorMessageEnum);
		baseResponse.getReturnDetail().setErrorSource(sourceSystemEnum.name());
		return baseResponse;
	}
	
	public byte[] restResponseBytes(BaseResponse  eBaseResponse) throws IOException {
		return new ObjectMapper().writeValueAsString(eBaseResponse).getBytes();
	}

	
	/**
	 * Returns true when the URI contains any configured entry as a substring, so "/v1/scope/items"
	 * matches the entry "/scope"; a null URI gives false.
	 */
	public boolean shouldApplyFiltertoURI(String requestURI) {
		
		AtomicBoolean isMatchingUri= new AtomicBoolean(false);
		
		Optional.ofNullable(requestURI).map(String::trim).flatMap(reqUri->{
			return uriList.stream().filter(requestURI::contains).findFirst();
		}).ifPresent(matching->isMatchingUri.set(true));
		
		return isMatchingUri.get();
		
	}
	
	/**
	 * A string is valid when UUID.fromString parses it; the IllegalArgumentException it throws
	 * otherwise becomes false.
	 */
	public boolean isValidUUID (String corrId) {
		boolean isValidUUIDFormat = true;
		try {
		    UUID.fromString(corrId);
		} catch (IllegalArgumentException e) {
			isValidUUIDFormat = false;
		}
		
		return isValidUUIDFormat;
	}
	
	public String generateCorrId() {
		return UUID.randomUUID().toString();
	}
	
}
