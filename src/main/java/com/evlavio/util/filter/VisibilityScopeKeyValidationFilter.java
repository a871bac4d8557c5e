/*
 * Servlet filter that gives each HTTP request a UUID correlationId and, for URIs CommonUtil
 * selects, checks the X-Visibility-Scope-Key header before the request goes further. doFilter
 * wraps the request via addCorrIdHeaderIfMissing, then hands the key and Authorization headers to
 * the validator in a RequestVO. A validation exception stops the chain and handleException writes
 * a 401 JSON body; otherwise the wrapped request continues.
 */
package com.evlavio.util.filter;

import com.evlavio.util.CommonUtil;
import com.evlavio.util.domain.RequestVO;
import com.evlavio.util.exception.ApplicationException;
import com.evlavio.util.exception.BaseException;
import com.evlavio.util.exception.InvalidVisibilityScopeKeyException;
import com.evlavio.util.exception.SystemException;
import com.evlavio.util.servlet.wrapper.CustomServletWrapper;
import com.evlavio.util.validator.VisibilityScopeKeyValidator;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;

/**
 * Highest precedence places this filter ahead of other ordered filters, so later ones already see
 * the correlation id.
 */
@Component
@Order(Ordered.HIGHEST_PRECEDENCE)
public class VisibilityScopeKeyValidationFilter implements Filter {

    private static final Logger log = LoggerFactory.getLogger(VisibilityScopeKeyValidationFilter.class);

    private CommonUtil commonUtil;
    private VisibilityScopeKeyValidator visibilityScopeKeyValidator;

    /**
     * One injection method sets both collaborators, which doFilter and the helpers use on every
     * HTTP request.
     */
    @Autowired
    public void setVisibilityScopeKeyValidator(CommonUtil commonUtil, VisibilityScopeKeyValidator visibilityScopeKeyValidator) {
        this.commonUtil = commonUtil;
        this.visibilityScopeKeyValidator = visibilityScopeKeyValidator;
    }

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        log.info("################################### init method");
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        log.debug("################################### dofilter");
        if (request instanceof HttpServletRequest) {
            HttpServletRequest httpRequest = (HttpServletRequest) request;
            HttpServletResponse httpResponse = (HttpServletResponse) response;
            // From here on httpRequest is the wrapper, so the chain call below passes the added or
            // replaced correlationId header downstream.
            httpRequest = addCorrIdHeaderIfMissing(httpResponse, httpRequest);

            /*
             * Validate the visibility scope key for URIs the filter applies to
             */
            if (commonUtil.shouldApplyFiltertoURI(httpRequest.getRequestURI())) {
                // read the header name X-Visibility-Scope-Key
                String visibilityScopeKey = httpRequest.getHeader("X-Visibility-Scope-Key");
                try {
                    RequestVO requestVO = new RequestVO();
                    requestVO.setAuthHeader(httpRequest.getHeader(HttpHeaders.AUTHORIZATION));
                    requestVO.setVisibilityScopeKey(visibilityScopeKey);
                    // Throws one of the three caught types to reject the key; returning normally
                    // lets the request pass.
                    visibilityScopeKeyValidator.validateVisibilityScopeKeyHeaderAndCache(requestVO);
                } catch (InvalidVisibilityScopeKeyException | ApplicationException | SystemException e) {
                    handleException(e, httpResponse);
                    // Returning without calling the chain means no servlet or later filter sees a
                    // rejected request.
                    return;
                }
            }
            chain.doFilter(httpRequest, response);
        } else {
            chain.doFilter(request, response);
        }
    }

    @Override
    public void destroy() {
    }

    /**
     * Always returns a wrapper, even when the incoming id is kept. Example: an absent or blank
     * header, or a value like "abc" that is not a UUID, gets a fresh id; a valid UUID is kept and
     * echoed back.
     */
    private HttpServletRequest addCorrIdHeaderIfMissing(HttpServletResponse httpResponse, HttpServletRequest httpRequest) {
        String corrId = httpRequest.getHeader("correlationId");
        CustomServletWrapper customServletWrapper = new CustomServletWrapper(httpRequest);

        if (StringUtils.isAllBlank(corrId)) {
            corrId = commonUtil.generateCorrId();
            customServletWrapper.putHeader("correlationId", corrId);
        } else {
            if (!commonUtil.isValidUUID(corrId)) {
                log.info("CorrelationID header value {} is not in UUID pattern, generating new UUID ", corrId);
                corrId = commonUtil.generateCorrId();
                customServletWrapper.putHeader("correlationId", corrId);
            }
        }
        httpResponse.setHeader("correlationId", corrId);
        // Stored in the SLF4J MDC so log lines written on this thread carry the id.
        MDC.put("correlationId", corrId);
        return customServletWrapper;
    }

    private void handleException(BaseException e, HttpServletResponse httpResponse) {
        log.error(" EVENT = ERROR; msg = Exception occurred while validating header X-Visibility-Scope-Key", e);
        try {
            // The body is built from the exception's enum fields, which are null for exceptions
            // created with the raw code and message constructors.
            byte[] responseToSend = commonUtil.restResponseBytes(commonUtil.buildErrorResponse(e.getErrorMessageEnum(), e.getSourceSystemEnum()));
            httpResponse.setHeader(HttpHeaders.CONTENT_TYPE, MediaType.APPLICATION_JSON_VALUE);
            // Every validation failure maps to 401, whatever error code the exception holds.
            httpResponse.setStatus(HttpStatus.UNAUTHORIZED.value());
            httpResponse.getOutputStream().write(responseToSend);
        } catch (IOException ex) {
            httpResponse.setStatus(HttpStatus.UNAUTHORIZED.value());
        }
    }
}
