/*
 * Reopens a page bean by its EL name. It resolves the CDI bean, destroys the bean's current
 * instance in its scope's context, and writes each supplied value into a new instance through an
 * EL property expression. It then calls the bean's postInit through an EL method expression, so
 * postInit already sees the passed values.
 */
package ru.welvatec.flow;

import jakarta.el.ELContext;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.AlterableContext;
import jakarta.enterprise.inject.spi.Bean;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.faces.context.FacesContext;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Map;

/**
 * Открытие страницы с бином PageBackingBean (узел method-call потока): прежний экземпляр бина
 * уничтожается, новому передаются значения свойств, затем вызывается его postInit.
 */
@Named("pageBackingBeans")
@ApplicationScoped
public class PageBackingBeans {
	@Inject
	private BeanManager beanManager;

	public void open(String beanName, Map<String, Object> values) {
		// resolve picks a single bean for the name, and the cast that follows requires that bean's
		// scope context to be alterable.
		Bean<?> bean = beanManager.resolve(beanManager.getBeans(beanName));
		((AlterableContext) beanManager.getContext(bean.getScope())).destroy(bean);
		FacesContext context = FacesContext.getCurrentInstance();
		ELContext elContext = context.getELContext();
		// The first setValue goes through the bean name again after the destroy above, so it
		// reaches a newly created instance; the values map may be empty, and postInit is still
		// called.
		values.forEach((property, value) -> context.getApplication().getExpressionFactory()
				.createValueExpression(elContext, "#{" + beanName + "." + property + "}", Object.class).setValue(elContext, value));
		context.getApplication().getExpressionFactory()
				.createMethodExpression(elContext, "#{" + beanName + ".postInit}", Void.class, new Class<?>[0]).invoke(elContext, null);
	}
}
