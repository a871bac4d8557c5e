/*
 * Contract for turning a correlation id, an optional payload and header values into
 * ServiceParameters; overloads differ in how many headers they fill.
 */
package com.evlavio.util.mapper;

import com.evlavio.util.domain.ServiceParameters;

public interface IServiceParametersMapper<T> {

    ServiceParameters toServiceParameters(String correlationId);

    ServiceParameters<T> toServiceParameters(T t, String correlationId);

    ServiceParameters<T> toServiceParameters(T t, String correlationId, String visibilityScopeKey);

    ServiceParameters<T> toServiceParameters(T t, String correlationId, String visibilityScopeKey, String authorization);

    ServiceParameters toServiceParameters(String... args);
}
