/*
 * Resolves visibility scope data through two outbound calls on the shared commonAuthRestTemplate.
 * execute sends a GET to the scope API with the caller's Authorization and scope key headers. It
 * maps HTTP failures and an empty body to the module's exceptions and passes the body to the
 * post-processor. It then asks the rule engine whether the key is on the H2NG flow, authenticating
 * with the BRMS token from the processed data, and stores that flag on the result.
 */
package com.evlavio.util.adapter;

import com.evlavio.util.constants.CommonConstants;
import com.evlavio.util.constants.ErrorMessageEnum;
import com.evlavio.util.constants.SourceSystemEnum;
import com.evlavio.util.domain.RequestVO;
import com.evlavio.util.domain.RuleEngineResponse;
import com.evlavio.util.domain.VisibilityScopeApiResponse;
import com.evlavio.util.domain.VisibilityScopeData;
import com.evlavio.util.exception.ApplicationException;
import com.evlavio.util.exception.InvalidVisibilityScopeKeyException;
import com.evlavio.util.exception.SystemException;
import com.evlavio.util.processor.IVisibilityScopeApiPostProcessor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestTemplate;

@Component
public class VisibilityScopeApiAdapter implements IVisibilityScopeApiAdapter {
	
	private static final Logger log	= LoggerFactory.getLogger(VisibilityScopeApiAdapter.class);
			
	private String visibilityScopeApiURL;
	
    private RestTemplate restTemplate;
    
    private IVisibilityScopeApiPostProcessor  visibilityScopeApiPostProcessor;
    
    /**
     * Filled by field injection after construction, unlike the constructor-injected URL and
     * collaborators.
     */
    @Value("${visibilityscope.api.ruleEngineUrl}")
    private String ruleEngineURL;


	@Autowired
	public VisibilityScopeApiAdapter(@Value("${visibilityscope.api.url}")String visibilityScopeApiURL, @Qualifier("commonAuthRestTemplate") RestTemplate restTemplate, @Qualifier("visibilityScopeApiPostProcessor") IVisibilityScopeApiPostProcessor  visibilityScopeApiPostProcessor) {
		this.visibilityScopeApiURL= visibilityScopeApiURL;
		this.restTemplate= restTemplate;
		this.visibilityScopeApiPostProcessor= visibilityScopeApiPostProcessor;
	}
	
	
	
	@Override
	public VisibilityScopeData execute (RequestVO requestVO) throws SystemException, ApplicationException, InvalidVisibilityScopeKeyException { 

		
		VisibilityScopeApiResponse visibilityScopeApiResponse= null;
		
		HttpHeaders headers = new HttpHeaders();
		headers.add(CommonConstants.AUTHORIZATION_HDR,requestVO.getAuthHeader());
		headers.add(CommonConstants.VISIBILITY_SCOPE_KEY_HDR,requestVO.getVisibilityScopeKey());
		headers.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
		HttpEntity<String> entity = new HttpEntity<>(headers);
		
		try {
			// 4xx responses arrive as HttpClientErrorException and 5xx as
			// HttpServerErrorException; each is logged with its response body and rethrown as
			// ApplicationException or SystemException, tagged with the standing data service as
			// source.
			ResponseEntity<VisibilityScopeApiResponse> responseEntity= restTemplate.exchange(visibilityScopeApiURL, HttpMethod.GET, entity, VisibilityScopeApiResponse.class);
			visibilityScopeApiResponse= responseEntity.getBody();
			
		} catch (HttpClientErrorException e) {
			log.error("ERROR = ERROR; Client Error message from benefit-standing-data-service {}", e.getResponseBodyAsString());
			throw new ApplicationException(ErrorMessageEnum.VISIBILITY_SCOPE_API_APP_EXCEPTION, SourceSystemEnum.STANDING_DATA_SERVICE, e);
			
		}catch (HttpServerErrorException e) {
			log.error("ERROR = ERROR; Server Error message from benefit-standing-data-service {}", e.getResponseBodyAsString());
			throw new SystemException(ErrorMessageEnum.VISIBILITY_SCOPE_API_SYS_EXCEPTION, SourceSystemEnum.STANDING_DATA_SERVICE, e);
		}
		
		// A successful call that returns no body is treated as an unknown key and is reported with
		// COMMON_AUTH as the source.
		if (null== visibilityScopeApiResponse) {
			throw  new InvalidVisibilityScopeKeyException(ErrorMessageEnum.VISIBILITY_SCOPE_KEY_INVALID, SourceSystemEnum.COMMON_AUTH);
		}
		
		
		VisibilityScopeData visibilityScopeData=  visibilityScopeApiPostProcessor.postProcess(visibilityScopeApiResponse);
		
		// The rule engine call needs the BRMS token that only the post-processed data carries, so
		// it has to come after postProcess.
		visibilityScopeData.setH2NGClient(fetchClientType(visibilityScopeData.getBrmsTokenKey(),requestVO.getVisibilityScopeKey()));
		
		return visibilityScopeData;
		
		
	}



	/**
	 * Returns TRUE only when the rule engine answers 200 with a body whose result list holds an
	 * entry named is_h2ng_flow with the value ON, both compared ignoring case; for example, key
	 * "K1" with the result {"IS_H2NG_FLOW","on"} gives TRUE.
	 */
	Boolean fetchClientType(String brmsToken,String visibilityScopeKey) {
		final Map<String, String> clientAttributes = new HashMap<>();
		clientAttributes.put(CommonConstants.ATTRIBUTE_NAME, CommonConstants.IS_H2NG_FLOW_STR);
		clientAttributes.put(CommonConstants.ATTRIBUTE_VALUE, visibilityScopeKey);
		// The body is a one-element list, sent as a JSON array such as
		// [{"attributeName":"is_h2ng_flow","attributeValue":"K1"}]; the configured request factory
		// lets this body travel with a GET.
		final List<Map<String, String>> ruleEngineRequest = Collections.singletonList(clientAttributes);

		final HttpHeaders headers = new HttpHeaders();
		headers.add(CommonConstants.CONTENT_TYPE_HDR, CommonConstants.APPLICATION_JSON_HDR_VALUE);
		headers.add(CommonConstants.BRMS_TOKEN_KEY, brmsToken);
		final HttpEntity<List<Map<String, String>>> ruleEngineInput = new HttpEntity<>(ruleEngineRequest, headers);

		ResponseEntity<RuleEngineResponse> ruleEngineResponse = null;
		try {
			ruleEngineResponse = restTemplate.exchange(ruleEngineURL, HttpMethod.GET, ruleEngineInput,
					RuleEngineResponse.class);

			if (HttpStatus.OK.equals(ruleEngineResponse.getStatusCode()) && Optional.ofNullable(ruleEngineResponse.getBody()).isPresent()) {
				// An empty result list makes anyMatch return false.
				return ruleEngineResponse.getBody().getResult().stream().anyMatch(result -> result.getAttributeName().equalsIgnoreCase(CommonConstants.IS_H2NG_FLOW_STR) && result.getAttributeValue().equalsIgnoreCase(CommonConstants.ON));			} 

		} catch (final HttpClientErrorException e) {
			// Client and server errors from the rule engine are only logged and fall through to
			// FALSE, so the flag is downgraded instead of failing execute; other
			// RestClientException types, such as connection failures, are not caught and
			// propagate.
			log.error("ERROR = ERROR; Client Error message from Rule-Engine-API {}", e.getResponseBodyAsString());

		} catch (final HttpServerErrorException e) {
			log.error("ERROR = ERROR; Server Error message from Rule-Engine-API {}", e.getResponseBodyAsString());
			
		}
		return Boolean.FALSE;
	}
	
	
	




}
