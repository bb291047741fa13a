package ru.welvatec.internal;

import jakarta.faces.context.PartialViewContext;
import jakarta.faces.context.PartialViewContextWrapper;

/**
 * Контекст частичной обработки запроса приложения: пока установлен признак
 * renderFormInsteadOfWholePage (смена таск-флоу по ajax), вместо всей страницы перерисовывается
 * форма содержимого.
 */
public class PfPartialViewContext extends PartialViewContextWrapper {
	public static final String CONTENT_FORM = "contentForm";

	private boolean renderFormInsteadOfWholePage;

	public PfPartialViewContext(PartialViewContext wrapped) {
		super(wrapped);
	}

	public void setRenderFormInsteadOfWholePage(boolean renderFormInsteadOfWholePage) {
		this.renderFormInsteadOfWholePage = renderFormInsteadOfWholePage;
	}

	@Override
	public void setRenderAll(boolean renderAll) {
		if (renderAll && renderFormInsteadOfWholePage) {
			getRenderIds().add(CONTENT_FORM);
		} else {
			super.setRenderAll(renderAll);
		}
	}
}
