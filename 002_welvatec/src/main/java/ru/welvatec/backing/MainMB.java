/*
 * Routes a session's entry into task flows, where links carrying document parameters take priority
 * over the selected menu item. enterTaskFlow first calls processRequest, which reads link
 * parameters that LinkParamsFilter stored in the session, loads the linked document and checks
 * direct access, then queues a NewViewTarget for that document's edit page or for the error page.
 * enterTaskFlow then asks NewViewHelper for a target and opens its task flow; when there is none
 * it opens the current menu item instead. Page codes resolve to task-flow paths through a map
 * built once in postConstruct from the active SchemeConfig flags.
 */
package ru.welvatec.backing;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.context.SessionScoped;
import jakarta.faces.context.FacesContext;
import jakarta.faces.event.ActionEvent;
import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.servlet.http.HttpServletRequest;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.PbBeanUtils;
import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.PbDocumentController;
import ru.welvatec.SchemeConfig;
import ru.welvatec.backing.menu.MainMenuItem;
import ru.welvatec.backing.menu.MainMenuMB;
import ru.welvatec.backing.navigation.NewViewHelper;
import ru.welvatec.backing.navigation.NewViewTarget;
import ru.welvatec.exception.BusinessLogicException;
import ru.welvatec.internal.jsf.flow.PbFlowHandler;
import ru.welvatec.mail.MailSender;
import ru.welvatec.mail.UrlParams;
import ru.welvatec.navigation.PbNavigationUtils;
import ru.welvatec.preloan.PreloanConfig;
import ru.welvatec.preloan.schema1.PreloanGeneralLogic;
import ru.welvatec.system.LinkParamsFilter;
import ru.welvatec.system.PbWindowContext;

@Named
@SessionScoped
public class MainMB implements Serializable {

    /**
     * Supplies the current menu item when no target is queued, and resolves a target's menu item
     * code to an item.
     */
    @Inject
    private MainMenuMB mainMenuMB;

    /**
     * Both controllers are looked up through PbBeanUtils when the bean is constructed, then kept
     * for the session.
     */
    private final PbDocumentController ejbPbDoc = PbBeanUtils.lookupEjb(PbDocumentController.class);
    private final PreloanGeneralLogic ejbLogic = PbBeanUtils.lookupEjb(PreloanGeneralLogic.class);

    /**
     * Карта таск-флоу, зависящую от активной конфигурации Схемы
     */
    private Map<Page, String> map;

    //коды страниц, которые можно открыть через таск-флоу
    public static enum Page {

        /**
         * Each constant is resolved through map by obtainTaskFlow, and a constant with no entry
         * for the active scheme makes that call throw.
         */
        BANKCARDAPPLICATIONEDIT, ACCOUNTRESERVATIONEDIT, DEBTEDIT,
        LOANAPPLICATIONEDIT, LOANAPPLICATIONJUDICALEDIT, ERRORPAGE, SANCTIONSCASEREVIEWEDIT;
    }

    /**
     * Runs once per session bean, so the scheme flags read here fix the page paths for the whole
     * session.
     */
    @PostConstruct
    private void postConstruct() {
        map = new HashMap<>();
        // The entry only has to be non-null so that obtainTaskFlow(ERRORPAGE) passes its null
        // check.
        map.put(Page.ERRORPAGE, "");
        map.put(Page.SANCTIONSCASEREVIEWEDIT, "sanctions/checkDoc/sanctionsCheckDocEdit");

        if (SchemeConfig.isSchemeOne()
            || SchemeConfig.isSchemeThree()
            || SchemeConfig.isSchemeFive()
            || SchemeConfig.isSchemeSix()) {
            map.put(Page.LOANAPPLICATIONEDIT, "preloan/loanApplicationEdit");
        }

        if (SchemeConfig.isSchemeOne()
            || SchemeConfig.isSchemeThree()
            || SchemeConfig.isSchemeSeven()) {
            map.put(Page.DEBTEDIT, "collection/debtEdit");
        }

        // This else-if chain runs at most one branch, and its puts overwrite entries made by the
        // two ifs above. If only the scheme-five flag is set, LOANAPPLICATIONEDIT is
        // preloan/loanApplicationEdit and DEBTEDIT is collection/debtEdit05. If only the
        // scheme-four flag is set, DEBTEDIT gets no entry at all.
        if (SchemeConfig.isSchemeFour()) {
            map.put(Page.BANKCARDAPPLICATIONEDIT, "preloan/bankCardApplicationEdit04");
            map.put(Page.ACCOUNTRESERVATIONEDIT, "preloan/accountReservationEdit");
            map.put(Page.LOANAPPLICATIONEDIT, "preloan/loanApplicationEdit04");
        } else if (SchemeConfig.isSchemeFive() && !SchemeConfig.isSchemeFiveJudical()) {
            map.put(Page.DEBTEDIT, "collection/debtEdit05");
        } else if (SchemeConfig.isSchemeFiveJudical()) {
            map.put(Page.DEBTEDIT, "collection/debtEdit05Jud");
        } else if (SchemeConfig.isSchemeSix()) {
            map.put(Page.DEBTEDIT, "collection/debtEdit06");
        } else if (SchemeConfig.isSchemeSeven()) {
            map.put(Page.LOANAPPLICATIONEDIT, "preloan/loanApplicationEdit");
            map.put(Page.LOANAPPLICATIONJUDICALEDIT, "preloan/loanApplicationEdit");
        } else if (SchemeConfig.isSchemeNine()) {
            map.put(Page.LOANAPPLICATIONEDIT, "preloan/loanApplicationEdit09");
        }
    }

    public MainMB() {
    }

    /**
     * Returning null from a JSF action keeps the current view.
     */
    public String emptyAction() {
        return null;
    }

    public String getEmptyAction() {
        return null;
    }

    /**
     * Action listener that opens either the queued link target or the current menu item.
     */
    public void enterTaskFlow(ActionEvent event) {
        // Must run before pollTarget so that a target built from link parameters is the one
        // polled.
        processRequest();

        NewViewTarget target = NewViewHelper.getInstance().pollTarget();
        if (target != null) {
            String page = target.getPage().getCode();
            // Copying the properties lets the default below be added without touching the target's
            // own map.
            Map<String, Object> parameters = new HashMap<>(target.getProperties());

            // putIfAbsent also replaces a mapped null, so the cast below yields false rather than
            // null for a missing or null flag. Link targets from processRequest set the flag to
            // true.
            parameters.putIfAbsent("pb-internal-menu-visible", false);
            PbWindowContext windowContext = PbWindowContext.getCurrentInstance();
            windowContext.setMenuVisible((Boolean) parameters.getOrDefault("pb-internal-menu-visible", false));
            windowContext.setTabHeader(target.getTabHeader());

            String menuItemCode = target.getMenuItemCode();
            // A blank code leaves the window's current menu item as it was.
            if (StringUtils.isNotBlank(menuItemCode))
                windowContext.setCurrentMenuItem(mainMenuMB.searchItemByCode(menuItemCode));

            PbNavigationUtils.openTaskFlow(PbFlowHandler.obtainTaskFlowId(page), parameters);
        } else {
            // No target is queued, so the selected menu item is opened and the Gs input cache of
            // the menu bean is cleared first.
            MainMenuItem menuItem = mainMenuMB.getCurrentItem();
            mainMenuMB.clearGsInputCache();
            PbNavigationUtils.openTaskFlow(menuItem);
        }
    }

    /**
     * Метод проверяет текущий запрос на наличие параметров, пришедших из установленного LoanAppViewer
     * через специально сформированную ссылку.
     */
    private void processRequest() {
        FacesContext ctx = FacesContext.getCurrentInstance();
        HttpServletRequest request = (HttpServletRequest) ctx.getExternalContext().getRequest();

        // Null when no link parameters are in the session; the method then queues nothing.
        String parsStr = (String) request.getSession().getAttribute(LinkParamsFilter.ATTR_LINK_PARAMS);
        UrlParams pars = null;
        PbDocument doc = null;
        boolean redirect = false, error = false;
        NewViewTarget target = null;

        if (parsStr != null) {
            //из QueryString получаем объект UrlParams
            MailSender ejbMail = PbBeanUtils.lookupEjb(MailSender.class);
            pars = ejbMail.obtainParsFromQueryStr(parsStr);
            //проверка прав доступа к документу
            doc = ejbPbDoc.findNoAccessCheck(null, pars.getPbId());
            // The access check first tries the mode the link asks for. For example, if a link asks
            // to edit (readOnly false) and checkDirectAccess(doc, false) fails, it retries with
            // true. If that passes, readOnly becomes true and the document opens for viewing. A
            // link that already asks for read-only gets no second check.
            if (ejbLogic.checkDirectAccess(doc, pars.getPbReadOnly()))
                redirect = true;
            else if (!pars.getPbReadOnly() &&
                     ejbLogic.checkDirectAccess(doc, !pars.getPbReadOnly())) {
                //редактирование недоступно, но доступен просмотр - открываем только для просмотра
                pars.setPbReadOnly(!pars.getPbReadOnly());
                redirect = true;
            } else
                error = true;

            Map<String, Object> taskFlowParams = new HashMap<>();
            if (error) {
                taskFlowParams = new HashMap<>();
                String errorDescription = "С момента формирования ссылки документ успел изменить состояние";
                taskFlowParams.put("errorMessage", errorDescription + ".");

                // testStateAccess is called only for the exception it may throw; if it returns
                // normally the message keeps the base text with its period.
                try {
                    ejbPbDoc.testStateAccess(doc, pars.getPbReadOnly());
                } catch (Exception e) {
                    // The cause's message replaces the trailing period of the base text; without a
                    // cause the base text stays as it is.
                    if (e.getCause() != null)
                        taskFlowParams.put("errorMessage", errorDescription + e.getCause().getMessage().trim());
                }
                // The link is answered by this error page once; later entries open the menu item.
                request.getSession().setAttribute(LinkParamsFilter.ATTR_LINK_PARAMS, null);

                target = new NewViewTarget(obtainTaskFlow(Page.ERRORPAGE),
                        taskFlowParams, "");

            } else if (redirect) {
                // Each branch below clears the session attribute so the link opens its page once.
                // If the type matches none of the branches, no target is queued and the attribute
                // stays, so enterTaskFlow falls back to the menu item.
                if (doc.typeEquals(PreloanConfig.DOC_CODE_APPLICATION, PreloanConfig.DOC_CODE_APPLICATION_JUDICAL)) {
                    taskFlowParams = new HashMap<>();
                    taskFlowParams.put("showHistoryButtons", pars.getShowHistoryButtons());
                    taskFlowParams.put("readOnly", pars.getPbReadOnly());
                    taskFlowParams.put("fromCalculator", false);
                    taskFlowParams.put("application", doc);
                    // The main applicant found by PreloanGeneralLogic is passed to the edit flow
                    // together with the application.
                    PbDocument mainApplicant = ejbLogic.obtainApplicant(doc, true, true);
                    taskFlowParams.put("mainApplicant", mainApplicant);
                    taskFlowParams.put("canGoBack", false);
                    taskFlowParams.put("fromChecks", false);
                    // enterTaskFlow reads this flag to show the menu for pages opened from a link.
                    taskFlowParams.put("pb-internal-menu-visible", true);
                    request.getSession().setAttribute(LinkParamsFilter.ATTR_LINK_PARAMS, null);

                    //Заявка юридического лица или обычная заявка
                    Page page = doc.typeEquals(PreloanConfig.DOC_CODE_APPLICATION_JUDICAL) ?
                            Page.LOANAPPLICATIONJUDICALEDIT : Page.LOANAPPLICATIONEDIT;

                    // Both page codes map to preloan/loanApplicationEdit under scheme seven;
                    // elsewhere the judicial one has no entry and obtainTaskFlow throws.
                    target = new NewViewTarget(obtainTaskFlow(page), taskFlowParams, "");
                } else if (doc.typeEquals(PreloanConfig.DOC_CODE_CREDIT, PreloanConfig.DOC_CODE_CREDIT_JUDICAL)) {
                    //Просрочка
                    taskFlowParams = new HashMap<>();
                    taskFlowParams.put("readOnly", pars.getPbReadOnly());
                    taskFlowParams.put("debt", doc);
                    taskFlowParams.put("canGoBack", false);
                    taskFlowParams.put("pb-internal-menu-visible", true);
                    request.getSession().setAttribute(LinkParamsFilter.ATTR_LINK_PARAMS, null);

                    // The debt page path depends on the scheme, e.g. collection/debtEdit06 under
                    // scheme six.
                    target = new NewViewTarget(obtainTaskFlow(Page.DEBTEDIT), taskFlowParams, "");
                } else if (doc.typeEquals("PrelAccountReservation")) {
                    taskFlowParams = new HashMap<>();
                    taskFlowParams.put("showHistoryButtons", pars.getShowHistoryButtons());
                    taskFlowParams.put("readOnly", pars.getPbReadOnly());
                    taskFlowParams.put("application", doc);
                    taskFlowParams.put("canGoBack", false);
                    taskFlowParams.put("pb-internal-menu-visible", true);
                    request.getSession().setAttribute(LinkParamsFilter.ATTR_LINK_PARAMS, null);

                    // ACCOUNTRESERVATIONEDIT is mapped only in the scheme-four branch of
                    // postConstruct.
                    target = new NewViewTarget(obtainTaskFlow(Page.ACCOUNTRESERVATIONEDIT), taskFlowParams, "");
                } else if (doc.typeEquals("PrelBankCardApplication")) {
                    taskFlowParams = new HashMap<>();
                    taskFlowParams.put("showHistoryButtons", pars.getShowHistoryButtons());
                    taskFlowParams.put("readOnly", pars.getPbReadOnly());
                    taskFlowParams.put("application", doc);
                    taskFlowParams.put("canGoBack", false);
                    taskFlowParams.put("pb-internal-menu-visible", true);
                    request.getSession().setAttribute(LinkParamsFilter.ATTR_LINK_PARAMS, null);

                    // BANKCARDAPPLICATIONEDIT is likewise mapped only under scheme four.
                    target = new NewViewTarget(obtainTaskFlow(Page.BANKCARDAPPLICATIONEDIT), taskFlowParams, "");
                } else if (doc.getType().getCategoryCode().equals("SanctionsCaseReview")) {
                    taskFlowParams = new HashMap<>();
                    taskFlowParams.put("showHistoryButtons", pars.getShowHistoryButtons());
                    taskFlowParams.put("readOnly", pars.getPbReadOnly());
                    taskFlowParams.put("caseDoc", doc);
                    taskFlowParams.put("canGoBack", false);
                    taskFlowParams.put("pb-internal-menu-visible", true);
                    request.getSession().setAttribute(LinkParamsFilter.ATTR_LINK_PARAMS, null);

                    target = new NewViewTarget(obtainTaskFlow(Page.SANCTIONSCASEREVIEWEDIT), taskFlowParams, "");
                }
            }
        }

        // The queued target is what enterTaskFlow picks up through pollTarget right after this
        // method returns.
        if (target != null)
            NewViewHelper.getInstance().putTarget(target);
    }

    /**
     * Получает именованный id таск-флоу для кода страницы.
     */
    private String obtainTaskFlow(Page page) {
        // A page with no entry for the active scheme throws. For example, DEBTEDIT when only the
        // scheme-four flag is set gives "Задан некорректный код страницы: 'DEBTEDIT'".
        if (map.get(page) == null) {
            throw new BusinessLogicException("Задан некорректный код страницы: '" + page.toString() + "'");
        }

        return map.get(page);
    }

}
