package ru.welvatec.flow;

import jakarta.enterprise.context.NormalScope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Область бина - вход в таск-флоу: экземпляр живет, пока открыт поток, по одному на каждый вход в
 * поток, и уничтожается при выходе из него (pb-internal-flow-exit). Бин, уже созданный во
 * вызывающем потоке, виден и в вызванном.
 */
@NormalScope(passivating = false)
@Inherited
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface PbFlowScoped {
}
