/*
 * Drives a password change page for a signed-in user. preRenderCheck logs out anonymous users and
 * sends users who need no change back to the main page. During validation, the first field is
 * checked by PbUserController and its raw value is kept, so the second field's validator can
 * compare against it in the same request. ok stores the new password, records a login success,
 * refreshes the session's password status and redirects; cancel logs out. Bound UIInput components
 * let the page query each field's validity and first message.
 */
package ru.welvatec.backing;

import jakarta.ejb.EJB;
import jakarta.enterprise.context.RequestScoped;
import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.component.UIInput;
import jakarta.faces.context.FacesContext;
import jakarta.faces.event.ActionEvent;
import jakarta.faces.validator.ValidatorException;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.List;

import ru.welvatec.jsf.JSFUtils;
import ru.welvatec.log.security.SecurityLogController;
import ru.welvatec.security.PbUserController;
import ru.welvatec.system.PbApplicationContext;
import ru.welvatec.system.PbSessionContext;

@Named
@RequestScoped
public class PasswordChangeMB {

    @Inject
    private PbApplicationContext appContext;
    @Inject
    private PbSessionContext sessionContext;

    @EJB
    private PbUserController ejbUserController;
    @EJB
    private SecurityLogController ejbSecurityLog;

    private String passwordFirst;
    private String passwordSecond;
    /**
     * Bound from the view; the validity and message getters below need these bindings to be set.
     */
    private UIInput passwordFirstInput;
    private UIInput passwordSecondInput;
    /**
     * Значение, введенное в поле ввода passwordFirstInput, сохраненное до прохождения валидации
     */
    private String passwordFirstSubmitted;

    public void preRenderCheck() {
        if (appContext.isCurrentUserAnonymous()) {
            // Анонимный пользователь - сессия потеряна
            JSFUtils.logout();
        }

        // Runs after the anonymous check as well, so both checks are made on every call.
        if (!ejbUserController.isCurrentUserPasswordShouldBeChanged()) {
            // Смена пароля не требуется - возвращаем на главную страницу
            JSFUtils.redirectToPage("/secured/main.xhtml");
        }
    }

    public void ok(ActionEvent event) {
        // passwordFirst holds the value only after validation has passed, since JSF updates the
        // model before invoking actions.
        ejbUserController.changePassword(appContext.obtainCurrentUserCode(), passwordFirst);
        ejbSecurityLog.logLoginSuccess();
        sessionContext.updateCurrentUserPasswordStatus();
        JSFUtils.redirectToPage("/secured/main.xhtml");
    }

    public void cancel(ActionEvent event) {
        JSFUtils.logout();
    }

    public void validatePasswordFirst(FacesContext facesContext, UIComponent component, Object object) {
        // Kept even when the password is rejected below, so the second field is still compared
        // with what was typed.
        passwordFirstSubmitted = (String) object;
        // A non-null result is the error text and becomes both summary and detail of the message.
        String msg = ejbUserController.validatePassword(appContext.obtainCurrentUserCode(), (String) object);
        if (msg != null) {
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, msg, msg));
        }
    }

    public void validatePasswordSecond(FacesContext facesContext, UIComponent component, Object object) {
        String pass = (String) object;
        // When validatePasswordFirst has not run in this request, passwordFirstSubmitted is null
        // and the match check is skipped.
        if (passwordFirstSubmitted != null && !pass.equals(passwordFirstSubmitted)) {
            String msg = "Пароли не совпадают";
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, msg, msg));
        }
    }

    public boolean isPasswordFirstValid() {
        return getPasswordFirstInput().isValid();
    }

    public boolean isPasswordSecondValid() {
        return getPasswordSecondInput().isValid();
    }

    public String obtainPasswordFirstValidationMessage() {
        return obtainValidationMessage(getPasswordFirstInput());
    }

    public String obtainPasswordSecondValidationMessage() {
        return obtainValidationMessage(getPasswordSecondInput());
    }

    /**
     * Returns the summary of the first message queued for the input's client id, or null when
     * there are none.
     */
    public String obtainValidationMessage(UIInput input) {
        List<FacesMessage> messages = FacesContext.getCurrentInstance().getMessageList(input.getClientId());
        if (!messages.isEmpty()) {
            return messages.get(0).getSummary();
        }

        return null;
    }

    public String getPasswordFirst() {
        return passwordFirst;
    }

    public void setPasswordFirst(String passwordFirst) {
        this.passwordFirst = passwordFirst;
    }

    public String getPasswordSecond() {
        return passwordSecond;
    }

    public void setPasswordSecond(String passwordSecond) {
        this.passwordSecond = passwordSecond;
    }

    public UIInput getPasswordFirstInput() {
        return passwordFirstInput;
    }

    public void setPasswordFirstInput(UIInput passwordFirstInput) {
        this.passwordFirstInput = passwordFirstInput;
    }

    public UIInput getPasswordSecondInput() {
        return passwordSecondInput;
    }

    public void setPasswordSecondInput(UIInput passwordSecondInput) {
        this.passwordSecondInput = passwordSecondInput;
    }

}
