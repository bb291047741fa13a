/*
 * Interceptor bound by @PbRunAsAbs. It hands each intercepted business method, timeout method and
 * post-construct callback to RunAsHelper.runAs with UserDataService.ABS_GROUP and returns whatever
 * that call returns.
 */
package ru.welvatec.system.internal;

import jakarta.annotation.PostConstruct;
import jakarta.annotation.Priority;
import jakarta.interceptor.AroundInvoke;
import jakarta.interceptor.AroundTimeout;
import jakarta.interceptor.Interceptor;
import jakarta.interceptor.InvocationContext;

import ru.welvatec.system.annotation.runas.PbRunAsAbs;

@PbRunAsAbs
@Interceptor
@Priority(0)
public class AbsRunAsInterceptor {

    @AroundInvoke
    @AroundTimeout
    @PostConstruct
    public Object intercept(InvocationContext ic) {
        return RunAsHelper.runAs(ic, UserDataService.ABS_GROUP);
    }
}
