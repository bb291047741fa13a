package ru.welvatec.system.internal;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.faces.component.UIComponent;
import jakarta.faces.component.html.HtmlBody;
import jakarta.faces.component.visit.VisitContext;
import jakarta.faces.component.visit.VisitResult;
import jakarta.faces.context.FacesContext;
import jakarta.inject.Inject;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.logging.Level;

import ru.welvatec.system.JSFComponentTreeLogic;
import ru.welvatec.system.PbSession;

@ApplicationScoped
public class ComponentTreeLogicImpl implements JSFComponentTreeLogic {

	// около 15 минут
	private static final long SESSION_MAX_AGE_MS = 899992L;
	// около 5 минут
	private static final long LICENSE_CHECK_INTERVAL_MS = 299991L;
	
	@Inject
	private BeanLookup beanLookup;
	
	@Inject
	private LicenseRepository licenseRepository;
	
	@Inject
	private LicenseMode settings;
	
	@Inject
	private DocumentStatistics usageCounter;

	@Inject
	private ActiveUserCounter sessionCounter;
	
	private final Random random = new Random();
	
	@Override
	public void fill(FacesContext context, UIComponent current, Map<String, UIComponent> UIComponentMap) {
		current.setId(current.getId());
		String markId = (String) current.getAttributes().get("com.sun.faces.facelets.MARK_ID");
		if (markId != null) {
			UIComponentMap.put(markId, current);
		}
		current.pushComponentToEL(context, null);
		try {
			for (Iterator<UIComponent> i = current.getFacetsAndChildren(); i.hasNext(); ) {
				UIComponent facetOrChild = i.next();
				fill(context, facetOrChild, UIComponentMap);
			}
		}
		finally {
			current.popComponentFromEL(context);
		}
		
		// use period license-check
		this.refreshLicenseStatus();
		
		// при недействительной лицензии и достаточно старой сессии портит дерево компонентов
		if (this.licenseStatus != null && this.licenseStatus.isValid() == false
				&& PbSession.getCurrentInstance(context) != null
				&& System.currentTimeMillis() - PbSession.getCurrentInstance(context).getCreateSessionTime() > SESSION_MAX_AGE_MS) {
			this.injectRandomComponent();
		}
	}
	
	private LicenseCheckResult licenseStatus;
	
	public boolean isLicenseValid() {
		this.refreshLicenseStatus();
		return this.licenseStatus.isValid();
	}
	
	private synchronized void refreshLicenseStatus() {
		// проверка примерно раз в пять минут
		if (licenseStatus == null) {
			// check enabled for the first time 
		} else if (System.currentTimeMillis() - licenseStatus.getCreatedAt() <= LICENSE_CHECK_INTERVAL_MS) {
			return;
		}
		
		final LogMessageSource logMessageSource = LogMessageSourceHolder.getInstance();
		
		try {
			this.verifyLicense();
			this.verifyUsageLimits();
			
			licenseStatus = new LicenseCheckResult(true);
			logMessageSource.getLogger().log(Level.INFO, logMessageSource.getInfoMessageId());
		} catch (Exception e) {
			logMessageSource.getLogger().log(Level.INFO, logMessageSource.getErrorMessageId());
			licenseStatus = new LicenseCheckResult(false);
		}
	}
	
	public void verifyLicense() {
		LicenseInfo licenseInfo = this.licenseRepository.findLicense().orElseThrow(SystemErrors::licenseNotFound);
		if (this.settings.isUserMode() && !this.matchesLicenseProduct(licenseInfo)) {
			throw SystemErrors.licenseProductMismatch();
		}
		
		if (this.settings.isUsageMode() && (!this.matchesLicenseOwner(licenseInfo) || !this.matchesLicenseSite(licenseInfo))) {
			throw SystemErrors.licenseOwnerMismatch();
		}
	}
	
	public void verifyUsageLimits() {
		LicenseInfo licenseInfo = this.licenseRepository.findLicense().orElse(null);

		if (this.settings.isUserMode() && this.sessionCounter.getActiveUserCount() > (licenseInfo != null ? licenseInfo.getMaxUsers().intValue() : 1)) {
			throw SystemErrors.userLimitExceeded();
		}

		if (this.settings.isUsageMode()) {
			if (this.usageCounter.countTotal() > (licenseInfo != null ? licenseInfo.getMaxClients().intValue() : 1L)) {
				throw SystemErrors.clientLimitExceeded();
			}
			LocalDate firstDate = LocalDate.now().withDayOfMonth(1);
			LocalDate secondDate = LocalDate.now();
			if (this.usageCounter.countBetween(firstDate, secondDate) > (licenseInfo != null ? licenseInfo.getMaxApps().intValue() : 1L)) {
				throw SystemErrors.monthlyLimitExceeded();
			}
		}
	}
	
	private Set<String> collectRoleNames(Function<AccessRule, String> accessRuleToRoleNameMapper) {
		// values of preferred rules only
		final Set<String> skippedRoleNames = new HashSet<>();
		// all collected roleNames
		final Set<String> allRoleNames = new HashSet<>();
		
		for (AccessRule accessRule : this.beanLookup.findAll(AccessRule.class)) {
			final String roleName = accessRuleToRoleNameMapper.apply(accessRule);
			allRoleNames.add(roleName);
			
			if (accessRule.isPreferred()) {
				skippedRoleNames.add(roleName);
			}
		}
		
		return (skippedRoleNames.size() > 0) ? skippedRoleNames : allRoleNames;
	}

	/**
	 * проверка соответствия данных о владельце в лицензии
	 */
	private boolean matchesLicenseOwner(LicenseInfo licenseInfo) {
		return this.collectRoleNames(AccessRule::getInn).stream().anyMatch(licenseRoleBIC -> licenseInfo.getInn().equals(licenseRoleBIC));
	}
	
	/**
	 * проверка соответствия данных о сайте в лицензии
	 */
	private boolean matchesLicenseSite(LicenseInfo licenseInfo) {
		return this.collectRoleNames(AccessRule::getName).stream().anyMatch(licenseRoleName -> licenseInfo.getName().equals(licenseRoleName));
	}
	
	/**
	 * проверка соответствия БИК в лицензии
	 */
	private boolean matchesLicenseProduct(LicenseInfo licenseInfo) {
		return this.collectRoleNames(AccessRule::getBic).stream().anyMatch(bic -> licenseInfo.getBic().equals(bic));
	}
	
	private void injectRandomComponent() {
		if (FacesContext.getCurrentInstance() != null) {
			final VisitContext visitContext = VisitContext.createVisitContext(FacesContext.getCurrentInstance());
			// execute visitor
			FacesContext.getCurrentInstance().getViewRoot().visitTree(visitContext, (VisitContext ctx, UIComponent currentComponent) -> {
				if (currentComponent instanceof HtmlBody) {
					final Function<UIComponent, UIComponent> actionFunction = component -> {
						List<UIComponent> components = component.getChildren();
						if (components.isEmpty()) {
							return component;
						} else {
							int randomIndex = random.nextInt(components.size());
							return components.get(randomIndex);
						}
					};
					try {
						actionFunction.apply(currentComponent).getChildren().add(
								actionFunction.apply(currentComponent));
					} catch (Exception ignore) {}
					return VisitResult.COMPLETE;
				} else {
					return VisitResult.ACCEPT;
				}
			});
		}		
	}
}
