/*
 * Tells JAXB which DTO classes make up one XML vocabulary and which top-level elements it may read
 * and write. The registry is scanned once, when a JAXBContext is built from this class or its
 * package, and from then on it drives marshalling and unmarshalling. It has two halves.
 * No-argument methods return empty DTO instances, and their return types bind each class into the
 * context. Wrapper methods pair a DTO with one of the static QName constants as a JAXBElement, so
 * an object carries an element name on output and is matched back to its class on input. No
 * instance state exists, so one instance can serve any number of callers.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

/**
 * The XmlRegistry marker is what JAXB looks for when a context is built by package name. The
 * XmlElementDecl methods below are read from this annotated class and nowhere else, so moving them
 * out would drop the element names they declare.
 */
@XmlRegistry
public class ObjectFactory {
    
    /**
     * Every constant here shares one namespace URI and differs only in its local part, which
     * matches the name attribute of the XmlElementDecl that uses it. Each constant is read by
     * exactly one wrapper method further down. If a constant's URI or local part is edited on its
     * own, output gets written under a name that the annotation-driven reader no longer maps back
     * to the class.
     */
    private static final QName _RealEstateEntry_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "RealEstateEntry");
    private static final QName _RegistrationHistory_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "RegistrationHistory");
    /**
     * XML names are case-sensitive, so this Workbook name and the WorkBook name in the EventEntry
     * constant below are two separate elements. Normalising the case of either one merges or
     * breaks them.
     */
    private static final QName _ElectronicWorkbookEntry_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "ElectronicWorkbookEntry");
    private static final QName _DivorceCertEntry_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "DivorceCertEntry");
    private static final QName _MarriedCertEntry_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "MarriedCertEntry");
    private static final QName _PassportDataEntry_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "PassportDataEntry");
    private static final QName _NameChangeCertEntry_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "NameChangeCertEntry");
    private static final QName _RfPassportEntry_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "RfPassportEntry");
    /**
     * This one has a capital B in WorkBook, unlike the ElectronicWorkbookEntry name above. Each
     * spelling is tied to its own DTO class through its own wrapper method.
     */
    private static final QName _ElectronicWorkBookEventEntry_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "ElectronicWorkBookEventEntry");
    private static final QName _PensionReferenceEntry_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "PensionReferenceEntry");
    private static final QName _SelfEmployedIncome_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "SelfEmployedIncome");
    private static final QName _PassportHistoryEntry_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "PassportHistoryEntry");
    private static final QName _ProfileEntry_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "ProfileEntry");
    private static final QName _VehicleEntry_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "VehicleEntry");
    private static final QName _IssuedCertRequisites_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "IssuedCertRequisites");
    private static final QName _SelfEmployedPeriodIncome_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "SelfEmployedPeriodIncome");
    private static final QName _SelfEmployedStatus_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "SelfEmployedStatus");
    private static final QName _RealEstateObject_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "RealEstateObject");
    private static final QName _PensiaVPeriodRaboty_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "PensiaVPeriodRaboty");
    /**
     * This name and FixToPensionInfo further down are separate elements with separate DTO classes.
     * One is not a prefix alias of the other.
     */
    private static final QName _FixToPension_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "FixToPension");
    private static final QName _FrgnPassportDocEntry_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "FrgnPassportDocEntry");
    private static final QName _PensionPovyshenieType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "PensionPovyshenieType");
    private static final QName _ProofBlock_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "ProofBlock");
    private static final QName _RfDrivingLicenseDocEntry_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "RfDrivingLicenseDocEntry");
    private static final QName _InsPensionEntry_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "InsPensionEntry");
    private static final QName _DoliaSPType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "DoliaSPType");
    private static final QName _KidRfBirthCert_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "KidRfBirthCert");
    private static final QName _InyeVyplatyType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "InyeVyplatyType");
    private static final QName _IlsPfrEntry_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "IlsPfrEntry");
    private static final QName _BasicPension_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "BasicPension");
    private static final QName _KormiletsType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "KormiletsType");
    private static final QName _PensionPayment_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "PensionPayment");
    private static final QName _OplataNSUType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "OplataNSUType");
    /**
     * Its pair is the FixToPension constant above, and each is used by a wrapper of its own.
     */
    private static final QName _FixToPensionInfo_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "FixToPensionInfo");
    private static final QName _StazhevyePeriodyKormiltsaType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "StazhevyePeriodyKormiltsaType");
    private static final QName _TipSummarnoFV_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "TipSummarnoFV");
    private static final QName _TipPunktNormativnogoDokumenta_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "TipPunktNormativnogoDokumenta");
    private static final QName _ViplataVidType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "ViplataVidType");
    private static final QName _StazhevyePeriodyType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "StazhevyePeriodyType");
    private static final QName _TipVremennoiPeriod_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "TipVremennoiPeriod");
    private static final QName _StazhevyiPeriodType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "StazhevyiPeriodType");
    private static final QName _TerritorialnyeUsloviiaType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "TerritorialnyeUsloviiaType");
    private static final QName _TipOtkrytyiVremennoiPeriod_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "TipOtkrytyiVremennoiPeriod");
    private static final QName _UchtennyiStazhType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "UchtennyiStazhType");
    /**
     * Three near-identical names, Uderzhanie here and Uderzhaniia and Uderzhano below, are three
     * distinct elements bound to three distinct classes. Copy-editing one into another would send
     * two classes to the same element name.
     */
    private static final QName _UderzhanieType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "UderzhanieType");
    private static final QName _VyplataType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "VyplataType");
    private static final QName _TipPeriodKalendarnyi_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "TipPeriodKalendarnyi");
    private static final QName _UchtennaiaSummaEntry_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "UchtennaiaSummaEntry");
    private static final QName _UstanovlenieFVType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "UstanovlenieFVType");
    private static final QName _UderzhaniiaType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "UderzhaniiaType");
    /**
     * VidSVType and VidySVType differ by one letter but are separate elements with separate
     * wrapper methods. Keep their local parts exactly as written.
     */
    private static final QName _VidSVType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "VidSVType");
    private static final QName _VidStazhaType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "VidStazhaType");
    private static final QName _UderzhanoType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "UderzhanoType");
    private static final QName _VidySVType_QNAME = new QName("urn:welvatec-ru:pbdto:esia.v1.0", "VidySVType");

    
    /**
     * These no-argument methods each return a brand-new empty DTO with no fields set. Their main
     * job is to name each class in a return type, so a context built from this registry binds it.
     * Removing one can leave that class unknown to the context, unless another bound class refers
     * to it.
     */
    public DTOEsiaQuarterPeriodType createDTOEsiaQuarterPeriodType(){
        return new DTOEsiaQuarterPeriodType();
    }

    
    /**
     * Like the quarter-period type above, this class has a factory method but no QName constant or
     * element wrapper in this registry. Another bound type has to carry it as content, or the
     * caller must build a JAXBElement by hand to put it at the root.
     */
    public DTOEsiaIpkCurrentYearType createDTOEsiaIpkCurrentYearType(){
        return new DTOEsiaIpkCurrentYearType();
    }

    
    /**
     * Also has no top-level element declared here, so it is reachable only through the factory
     * method or as a nested property.
     */
    public DTOEsiaIpkSince2015Type createDTOEsiaIpkSince2015Type(){
        return new DTOEsiaIpkSince2015Type();
    }

    
    /**
     * Each call allocates a fresh object. Callers that fill in the result own it outright, and
     * nothing here keeps a reference.
     */
    public DTOEsiaDetailPeriodType createDTOEsiaDetailPeriodType(){
        return new DTOEsiaDetailPeriodType();
    }

    
    /**
     * This type has both a factory method here and a wrapper near the end under the UderzhanoType
     * name. The first gives an empty value, the second names it for marshalling at the root.
     */
    public DTOEsiaUderzhanoType createDTOEsiaUderzhanoType(){
        return new DTOEsiaUderzhanoType();
    }

    
    public DTOEsiaUderzhaniiaType createDTOEsiaUderzhaniiaType(){
        return new DTOEsiaUderzhaniiaType();
    }

    
    /**
     * The plural StazhevyePeriody type returned here is distinct from the singular StazhevyiPeriod
     * type created further down. Each has its own element constant.
     */
    public DTOEsiaStazhevyePeriodyType createDTOEsiaStazhevyePeriodyType(){
        return new DTOEsiaStazhevyePeriodyType();
    }

    
    /**
     * For types that also have an element constant, the usual flow is to create the object here,
     * populate it, then pass it to the matching create-element method before marshalling it as a
     * root.
     */
    public DTOEsiaSelfEmployedStatus createDTOEsiaSelfEmployedStatus(){
        return new DTOEsiaSelfEmployedStatus();
    }

    
    public DTOEsiaSelfEmployedIncome createDTOEsiaSelfEmployedIncome(){
        return new DTOEsiaSelfEmployedIncome();
    }

    
    public DTOEsiaRfDrivingLicenseDocEntry createDTOEsiaRfDrivingLicenseDocEntry(){
        return new DTOEsiaRfDrivingLicenseDocEntry();
    }

    
    public DTOEsiaRealEstateEntry createDTOEsiaRealEstateEntry(){
        return new DTOEsiaRealEstateEntry();
    }

    
    /**
     * The returned instance starts with whatever defaults the DTO class itself sets. This method
     * adds no initialisation of its own.
     */
    public DTOEsiaPensionReferenceEntry createDTOEsiaPensionReferenceEntry(){
        return new DTOEsiaPensionReferenceEntry();
    }

    
    public DTOEsiaPensiaVPeriodRaboty createDTOEsiaPensiaVPeriodRaboty(){
        return new DTOEsiaPensiaVPeriodRaboty();
    }

    
    public DTOEsiaPassportHistoryEntry createDTOEsiaPassportHistoryEntry(){
        return new DTOEsiaPassportHistoryEntry();
    }

    
    public DTOEsiaKidRfBirthCert createDTOEsiaKidRfBirthCert(){
        return new DTOEsiaKidRfBirthCert();
    }

    
    public DTOEsiaInyeVyplatyType createDTOEsiaInyeVyplatyType(){
        return new DTOEsiaInyeVyplatyType();
    }

    
    public DTOEsiaIlsPfrEntry createDTOEsiaIlsPfrEntry(){
        return new DTOEsiaIlsPfrEntry();
    }

    
    /**
     * FixToPensionInfo and FixToPension, created just below, are separate classes, matching their
     * separate element names.
     */
    public DTOEsiaFixToPensionInfo createDTOEsiaFixToPensionInfo(){
        return new DTOEsiaFixToPensionInfo();
    }

    
    public DTOEsiaFixToPension createDTOEsiaFixToPension(){
        return new DTOEsiaFixToPension();
    }

    
    public DTOEsiaElectronicWorkbookEntry createDTOEsiaElectronicWorkbookEntry(){
        return new DTOEsiaElectronicWorkbookEntry();
    }

    
    public DTOEsiaBasicPension createDTOEsiaBasicPension(){
        return new DTOEsiaBasicPension();
    }

    
    public DTOEsiaDivorceCertEntry createDTOEsiaDivorceCertEntry(){
        return new DTOEsiaDivorceCertEntry();
    }

    
    public DTOEsiaDoliaSPType createDTOEsiaDoliaSPType(){
        return new DTOEsiaDoliaSPType();
    }

    
    /**
     * The EventEntry class uses the WorkBook spelling, while the ElectronicWorkbookEntry class
     * above uses Workbook. Pick the factory that matches the element actually being written.
     */
    public DTOEsiaElectronicWorkBookEventEntry createDTOEsiaElectronicWorkBookEventEntry(){
        return new DTOEsiaElectronicWorkBookEventEntry();
    }

    
    public DTOEsiaFrgnPassportDocEntry createDTOEsiaFrgnPassportDocEntry(){
        return new DTOEsiaFrgnPassportDocEntry();
    }

    
    public DTOEsiaInsPensionEntry createDTOEsiaInsPensionEntry(){
        return new DTOEsiaInsPensionEntry();
    }

    
    public DTOEsiaIssuedCertRequisites createDTOEsiaIssuedCertRequisites(){
        return new DTOEsiaIssuedCertRequisites();
    }

    
    public DTOEsiaKormiletsType createDTOEsiaKormiletsType(){
        return new DTOEsiaKormiletsType();
    }

    
    public DTOEsiaMarriedCertEntry createDTOEsiaMarriedCertEntry(){
        return new DTOEsiaMarriedCertEntry();
    }

    
    public DTOEsiaNameChangeCertEntry createDTOEsiaNameChangeCertEntry(){
        return new DTOEsiaNameChangeCertEntry();
    }

    
    public DTOEsiaOplataNSUType createDTOEsiaOplataNSUType(){
        return new DTOEsiaOplataNSUType();
    }

    
    public DTOEsiaPassportDataEntry createDTOEsiaPassportDataEntry(){
        return new DTOEsiaPassportDataEntry();
    }

    
    public DTOEsiaPensionPayment createDTOEsiaPensionPayment(){
        return new DTOEsiaPensionPayment();
    }

    
    public DTOEsiaPensionPovyshenieType createDTOEsiaPensionPovyshenieType(){
        return new DTOEsiaPensionPovyshenieType();
    }

    
    public DTOEsiaProfileEntry createDTOEsiaProfileEntry(){
        return new DTOEsiaProfileEntry();
    }

    
    /**
     * ProofBlock is declared as a top-level element further down as well, so it can be marshalled
     * standalone once wrapped.
     */
    public DTOEsiaProofBlock createDTOEsiaProofBlock(){
        return new DTOEsiaProofBlock();
    }

    
    public DTOEsiaRealEstateObject createDTOEsiaRealEstateObject(){
        return new DTOEsiaRealEstateObject();
    }

    
    public DTOEsiaRegistrationHistory createDTOEsiaRegistrationHistory(){
        return new DTOEsiaRegistrationHistory();
    }

    
    public DTOEsiaRfPassportEntry createDTOEsiaRfPassportEntry(){
        return new DTOEsiaRfPassportEntry();
    }

    
    public DTOEsiaSelfEmployedPeriodIncome createDTOEsiaSelfEmployedPeriodIncome(){
        return new DTOEsiaSelfEmployedPeriodIncome();
    }

    
    public DTOEsiaStazhevyePeriodyKormiltsaType createDTOEsiaStazhevyePeriodyKormiltsaType(){
        return new DTOEsiaStazhevyePeriodyKormiltsaType();
    }

    
    public DTOEsiaStazhevyiPeriodType createDTOEsiaStazhevyiPeriodType(){
        return new DTOEsiaStazhevyiPeriodType();
    }

    
    public DTOEsiaTerritorialnyeUsloviiaType createDTOEsiaTerritorialnyeUsloviiaType(){
        return new DTOEsiaTerritorialnyeUsloviiaType();
    }

    
    public DTOEsiaTipOtkrytyiVremennoiPeriod createDTOEsiaTipOtkrytyiVremennoiPeriod(){
        return new DTOEsiaTipOtkrytyiVremennoiPeriod();
    }

    
    /**
     * Several period-shaped types are created in this stretch: the calendar, open-ended and plain
     * ones. Each is bound to its own element name, so they are not interchangeable when wrapped.
     */
    public DTOEsiaTipPeriodKalendarnyi createDTOEsiaTipPeriodKalendarnyi(){
        return new DTOEsiaTipPeriodKalendarnyi();
    }

    
    public DTOEsiaTipPunktNormativnogoDokumenta createDTOEsiaTipPunktNormativnogoDokumenta(){
        return new DTOEsiaTipPunktNormativnogoDokumenta();
    }

    
    public DTOEsiaTipSummarnoFV createDTOEsiaTipSummarnoFV(){
        return new DTOEsiaTipSummarnoFV();
    }

    
    public DTOEsiaTipVremennoiPeriod createDTOEsiaTipVremennoiPeriod(){
        return new DTOEsiaTipVremennoiPeriod();
    }

    
    public DTOEsiaUchtennaiaSummaEntry createDTOEsiaUchtennaiaSummaEntry(){
        return new DTOEsiaUchtennaiaSummaEntry();
    }

    
    public DTOEsiaUchtennyiStazhType createDTOEsiaUchtennyiStazhType(){
        return new DTOEsiaUchtennyiStazhType();
    }

    
    /**
     * The Uderzhanie, Uderzhaniia and Uderzhano classes each have a factory here and a wrapper
     * below. Their names differ by one or two letters, so check the exact class when adding a new
     * use.
     */
    public DTOEsiaUderzhanieType createDTOEsiaUderzhanieType(){
        return new DTOEsiaUderzhanieType();
    }

    
    public DTOEsiaUstanovlenieFVType createDTOEsiaUstanovlenieFVType(){
        return new DTOEsiaUstanovlenieFVType();
    }

    
    public DTOEsiaVehicleEntry createDTOEsiaVehicleEntry(){
        return new DTOEsiaVehicleEntry();
    }

    
    public DTOEsiaVidSVType createDTOEsiaVidSVType(){
        return new DTOEsiaVidSVType();
    }

    
    public DTOEsiaVidStazhaType createDTOEsiaVidStazhaType(){
        return new DTOEsiaVidStazhaType();
    }

    
    public DTOEsiaVidySVType createDTOEsiaVidySVType(){
        return new DTOEsiaVidySVType();
    }

    
    public DTOEsiaViplataVidType createDTOEsiaViplataVidType(){
        return new DTOEsiaViplataVidType();
    }

    
    public DTOEsiaVyplataType createDTOEsiaVyplataType(){
        return new DTOEsiaVyplataType();
    }

    
    /**
     * This run of entry types, from address through SNILS, together with the detail-employer and
     * IPK-before-2015 types, has no matching QName constant or XmlElementDecl in this class.
     * Binding them rests on these factory methods or on references from other DTOs.
     */
    public DTOEsiaAddressEntry createDTOEsiaAddressEntry(){
        return new DTOEsiaAddressEntry();
    }

    
    public DTOEsiaBirthDateEntry createDTOEsiaBirthDateEntry(){
        return new DTOEsiaBirthDateEntry();
    }

    
    public DTOEsiaBirthPlaceEntry createDTOEsiaBirthPlaceEntry(){
        return new DTOEsiaBirthPlaceEntry();
    }

    
    public DTOEsiaCitizenshipEntry createDTOEsiaCitizenshipEntry(){
        return new DTOEsiaCitizenshipEntry();
    }

    
    public DTOEsiaDetailEmployerType createDTOEsiaDetailEmployerType(){
        return new DTOEsiaDetailEmployerType();
    }

    
    public DTOEsiaEmailEntry createDTOEsiaEmailEntry(){
        return new DTOEsiaEmailEntry();
    }

    
    public DTOEsiaFullNameEntry createDTOEsiaFullNameEntry(){
        return new DTOEsiaFullNameEntry();
    }

    
    public DTOEsiaGenderEntry createDTOEsiaGenderEntry(){
        return new DTOEsiaGenderEntry();
    }

    
    /**
     * Unlike the current-year and since-2015 IPK types at the top, this one is grouped with the
     * non-element entries. None of the three has a top-level element declared here.
     */
    public DTOEsiaIpkBefore2015Type createDTOEsiaIpkBefore2015Type(){
        return new DTOEsiaIpkBefore2015Type();
    }

    
    public DTOEsiaInnEntry createDTOEsiaInnEntry(){
        return new DTOEsiaInnEntry();
    }

    
    public DTOEsiaPhoneEntry createDTOEsiaPhoneEntry(){
        return new DTOEsiaPhoneEntry();
    }

    
    /**
     * Last of the no-argument factories. Everything after this point wraps an existing value
     * instead of creating one.
     */
    public DTOEsiaSnilsEntry createDTOEsiaSnilsEntry(){
        return new DTOEsiaSnilsEntry();
    }

    
    /**
     * Builds a JAXBElement from the shared constant, the DTO class, a null scope and the caller's
     * value. By JAXB's rules, a null scope becomes the global scope, which marks the element as
     * top-level rather than local to an enclosing type. The annotation's namespace and name are
     * what the unmarshaller uses to pick this method's class, so they must stay identical to the
     * constant.
     */
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "BasicPension")
    public JAXBElement<DTOEsiaBasicPension> createBasicPension(DTOEsiaBasicPension value) {
        // The declared type argument fixes which class the unmarshaller creates for this element
        // name. A subclass instance passed as the value would be marshalled with an xsi:type hint,
        // because it differs from the declared class.
        return new JAXBElement<>(_BasicPension_QNAME, DTOEsiaBasicPension.class, null, value);
    }

    
    /**
     * No check is made on the argument. A null value produces a JAXBElement whose isNil() reports
     * true, and the marshaller writes it as a nil element instead of throwing.
     */
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "DivorceCertEntry")
    public JAXBElement<DTOEsiaDivorceCertEntry> createDivorceCertEntry(DTOEsiaDivorceCertEntry value) {
        return new JAXBElement<>(_DivorceCertEntry_QNAME, DTOEsiaDivorceCertEntry.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "DoliaSPType")
    public JAXBElement<DTOEsiaDoliaSPType> createDoliaSPType(DTOEsiaDoliaSPType value) {
        // Wrapping does not copy the value. Later changes to the passed DTO show up when the
        // returned element is marshalled.
        return new JAXBElement<>(_DoliaSPType_QNAME, DTOEsiaDoliaSPType.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "ElectronicWorkBookEventEntry")
    public JAXBElement<DTOEsiaElectronicWorkBookEventEntry> createElectronicWorkBookEventEntry(DTOEsiaElectronicWorkBookEventEntry value) {
        // Uses the WorkBook constant, not the Workbook one used by the next method. Swapping the
        // two constants here would write events under the workbook element name and break
        // round-tripping.
        return new JAXBElement<>(_ElectronicWorkBookEventEntry_QNAME, DTOEsiaElectronicWorkBookEventEntry.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "ElectronicWorkbookEntry")
    public JAXBElement<DTOEsiaElectronicWorkbookEntry> createElectronicWorkbookEntry(DTOEsiaElectronicWorkbookEntry value) {
        // The partner of the method above. Same namespace, different local part by case alone.
        return new JAXBElement<>(_ElectronicWorkbookEntry_QNAME, DTOEsiaElectronicWorkbookEntry.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "FixToPension")
    public JAXBElement<DTOEsiaFixToPension> createFixToPension(DTOEsiaFixToPension value) {
        // The annotation name FixToPension and the QName local part must match. A mismatch would
        // let this method marshal under one name while reading by the other.
        return new JAXBElement<>(_FixToPension_QNAME, DTOEsiaFixToPension.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "FixToPensionInfo")
    public JAXBElement<DTOEsiaFixToPensionInfo> createFixToPensionInfo(DTOEsiaFixToPensionInfo value) {
        return new JAXBElement<>(_FixToPensionInfo_QNAME, DTOEsiaFixToPensionInfo.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "FrgnPassportDocEntry")
    public JAXBElement<DTOEsiaFrgnPassportDocEntry> createFrgnPassportDocEntry(DTOEsiaFrgnPassportDocEntry value) {
        // Every wrapper in this class returns a new JAXBElement on each call. None of them caches
        // or reuses a wrapper between calls.
        return new JAXBElement<>(_FrgnPassportDocEntry_QNAME, DTOEsiaFrgnPassportDocEntry.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "IlsPfrEntry")
    public JAXBElement<DTOEsiaIlsPfrEntry> createIlsPfrEntry(DTOEsiaIlsPfrEntry value) {
        return new JAXBElement<>(_IlsPfrEntry_QNAME, DTOEsiaIlsPfrEntry.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "InsPensionEntry")
    public JAXBElement<DTOEsiaInsPensionEntry> createInsPensionEntry(DTOEsiaInsPensionEntry value) {
        return new JAXBElement<>(_InsPensionEntry_QNAME, DTOEsiaInsPensionEntry.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "InyeVyplatyType")
    public JAXBElement<DTOEsiaInyeVyplatyType> createInyeVyplatyType(DTOEsiaInyeVyplatyType value) {
        // The element name ends in Type like the schema type names around it, but here it is used
        // as a global element name. Only the string is significant to JAXB.
        return new JAXBElement<>(_InyeVyplatyType_QNAME, DTOEsiaInyeVyplatyType.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "IssuedCertRequisites")
    public JAXBElement<DTOEsiaIssuedCertRequisites> createIssuedCertRequisites(DTOEsiaIssuedCertRequisites value) {
        return new JAXBElement<>(_IssuedCertRequisites_QNAME, DTOEsiaIssuedCertRequisites.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "KidRfBirthCert")
    public JAXBElement<DTOEsiaKidRfBirthCert> createKidRfBirthCert(DTOEsiaKidRfBirthCert value) {
        // When unmarshalling a document whose root is this element, JAXB returns a JAXBElement
        // like this one, and getValue() gives the DTO.
        return new JAXBElement<>(_KidRfBirthCert_QNAME, DTOEsiaKidRfBirthCert.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "KormiletsType")
    public JAXBElement<DTOEsiaKormiletsType> createKormiletsType(DTOEsiaKormiletsType value) {
        // Each wrapper's generic type argument matches the declared class argument. Changing one
        // without the other would compile but could fail with a cast error when callers read
        // getValue().
        return new JAXBElement<>(_KormiletsType_QNAME, DTOEsiaKormiletsType.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "MarriedCertEntry")
    public JAXBElement<DTOEsiaMarriedCertEntry> createMarriedCertEntry(DTOEsiaMarriedCertEntry value) {
        return new JAXBElement<>(_MarriedCertEntry_QNAME, DTOEsiaMarriedCertEntry.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "NameChangeCertEntry")
    public JAXBElement<DTOEsiaNameChangeCertEntry> createNameChangeCertEntry(DTOEsiaNameChangeCertEntry value) {
        return new JAXBElement<>(_NameChangeCertEntry_QNAME, DTOEsiaNameChangeCertEntry.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "OplataNSUType")
    public JAXBElement<DTOEsiaOplataNSUType> createOplataNSUType(DTOEsiaOplataNSUType value) {
        return new JAXBElement<>(_OplataNSUType_QNAME, DTOEsiaOplataNSUType.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "PassportDataEntry")
    public JAXBElement<DTOEsiaPassportDataEntry> createPassportDataEntry(DTOEsiaPassportDataEntry value) {
        // The PassportDataEntry, PassportHistoryEntry and RfPassportEntry elements each have their
        // own wrapper, so one passport-related class cannot be written under another's name
        // through this factory.
        return new JAXBElement<>(_PassportDataEntry_QNAME, DTOEsiaPassportDataEntry.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "PassportHistoryEntry")
    public JAXBElement<DTOEsiaPassportHistoryEntry> createPassportHistoryEntry(DTOEsiaPassportHistoryEntry value) {
        return new JAXBElement<>(_PassportHistoryEntry_QNAME, DTOEsiaPassportHistoryEntry.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "PensiaVPeriodRaboty")
    public JAXBElement<DTOEsiaPensiaVPeriodRaboty> createPensiaVPeriodRaboty(DTOEsiaPensiaVPeriodRaboty value) {
        return new JAXBElement<>(_PensiaVPeriodRaboty_QNAME, DTOEsiaPensiaVPeriodRaboty.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "PensionPayment")
    public JAXBElement<DTOEsiaPensionPayment> createPensionPayment(DTOEsiaPensionPayment value) {
        return new JAXBElement<>(_PensionPayment_QNAME, DTOEsiaPensionPayment.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "PensionPovyshenieType")
    public JAXBElement<DTOEsiaPensionPovyshenieType> createPensionPovyshenieType(DTOEsiaPensionPovyshenieType value) {
        // The scope argument stays null in every wrapper here, which puts all of these
        // declarations at global scope. Giving one a class scope would make it valid only inside
        // that class's content.
        return new JAXBElement<>(_PensionPovyshenieType_QNAME, DTOEsiaPensionPovyshenieType.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "PensionReferenceEntry")
    public JAXBElement<DTOEsiaPensionReferenceEntry> createPensionReferenceEntry(DTOEsiaPensionReferenceEntry value) {
        return new JAXBElement<>(_PensionReferenceEntry_QNAME, DTOEsiaPensionReferenceEntry.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "ProfileEntry")
    public JAXBElement<DTOEsiaProfileEntry> createProfileEntry(DTOEsiaProfileEntry value) {
        // ProfileEntry is declared as a global element. Its nested entry types, such as address or
        // phone, have factory methods above but no wrappers.
        return new JAXBElement<>(_ProfileEntry_QNAME, DTOEsiaProfileEntry.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "ProofBlock")
    public JAXBElement<DTOEsiaProofBlock> createProofBlock(DTOEsiaProofBlock value) {
        // Reads its name from the ProofBlock constant near the end of the constant list. Its place
        // in that list has no effect on JAXB.
        return new JAXBElement<>(_ProofBlock_QNAME, DTOEsiaProofBlock.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "RealEstateEntry")
    public JAXBElement<DTOEsiaRealEstateEntry> createRealEstateEntry(DTOEsiaRealEstateEntry value) {
        return new JAXBElement<>(_RealEstateEntry_QNAME, DTOEsiaRealEstateEntry.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "RealEstateObject")
    public JAXBElement<DTOEsiaRealEstateObject> createRealEstateObject(DTOEsiaRealEstateObject value) {
        return new JAXBElement<>(_RealEstateObject_QNAME, DTOEsiaRealEstateObject.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "RegistrationHistory")
    public JAXBElement<DTOEsiaRegistrationHistory> createRegistrationHistory(DTOEsiaRegistrationHistory value) {
        // If two methods here ever declared the same namespace and name pair, building the context
        // would report a collision. Keep each local part unique when adding wrappers.
        return new JAXBElement<>(_RegistrationHistory_QNAME, DTOEsiaRegistrationHistory.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "RfDrivingLicenseDocEntry")
    public JAXBElement<DTOEsiaRfDrivingLicenseDocEntry> createRfDrivingLicenseDocEntry(DTOEsiaRfDrivingLicenseDocEntry value) {
        return new JAXBElement<>(_RfDrivingLicenseDocEntry_QNAME, DTOEsiaRfDrivingLicenseDocEntry.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "RfPassportEntry")
    public JAXBElement<DTOEsiaRfPassportEntry> createRfPassportEntry(DTOEsiaRfPassportEntry value) {
        return new JAXBElement<>(_RfPassportEntry_QNAME, DTOEsiaRfPassportEntry.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "SelfEmployedIncome")
    public JAXBElement<DTOEsiaSelfEmployedIncome> createSelfEmployedIncome(DTOEsiaSelfEmployedIncome value) {
        // SelfEmployedIncome, SelfEmployedPeriodIncome and SelfEmployedStatus, which follow, are
        // three separate elements with three separate classes.
        return new JAXBElement<>(_SelfEmployedIncome_QNAME, DTOEsiaSelfEmployedIncome.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "SelfEmployedPeriodIncome")
    public JAXBElement<DTOEsiaSelfEmployedPeriodIncome> createSelfEmployedPeriodIncome(DTOEsiaSelfEmployedPeriodIncome value) {
        return new JAXBElement<>(_SelfEmployedPeriodIncome_QNAME, DTOEsiaSelfEmployedPeriodIncome.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "SelfEmployedStatus")
    public JAXBElement<DTOEsiaSelfEmployedStatus> createSelfEmployedStatus(DTOEsiaSelfEmployedStatus value) {
        return new JAXBElement<>(_SelfEmployedStatus_QNAME, DTOEsiaSelfEmployedStatus.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "StazhevyePeriodyKormiltsaType")
    public JAXBElement<DTOEsiaStazhevyePeriodyKormiltsaType> createStazhevyePeriodyKormiltsaType(DTOEsiaStazhevyePeriodyKormiltsaType value) {
        // The Kormiltsa variant has its own element and class, distinct from the plain
        // StazhevyePeriody wrapper that follows.
        return new JAXBElement<>(_StazhevyePeriodyKormiltsaType_QNAME, DTOEsiaStazhevyePeriodyKormiltsaType.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "StazhevyePeriodyType")
    public JAXBElement<DTOEsiaStazhevyePeriodyType> createStazhevyePeriodyType(DTOEsiaStazhevyePeriodyType value) {
        // The plural periods type is declared globally here, and so is the singular period type in
        // the next method. Each can be marshalled as a root once wrapped.
        return new JAXBElement<>(_StazhevyePeriodyType_QNAME, DTOEsiaStazhevyePeriodyType.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "StazhevyiPeriodType")
    public JAXBElement<DTOEsiaStazhevyiPeriodType> createStazhevyiPeriodType(DTOEsiaStazhevyiPeriodType value) {
        return new JAXBElement<>(_StazhevyiPeriodType_QNAME, DTOEsiaStazhevyiPeriodType.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "TerritorialnyeUsloviiaType")
    public JAXBElement<DTOEsiaTerritorialnyeUsloviiaType> createTerritorialnyeUsloviiaType(DTOEsiaTerritorialnyeUsloviiaType value) {
        return new JAXBElement<>(_TerritorialnyeUsloviiaType_QNAME, DTOEsiaTerritorialnyeUsloviiaType.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "TipOtkrytyiVremennoiPeriod")
    public JAXBElement<DTOEsiaTipOtkrytyiVremennoiPeriod> createTipOtkrytyiVremennoiPeriod(DTOEsiaTipOtkrytyiVremennoiPeriod value) {
        // The open-ended period type gets its own element, separate from the plain and calendar
        // period elements around it.
        return new JAXBElement<>(_TipOtkrytyiVremennoiPeriod_QNAME, DTOEsiaTipOtkrytyiVremennoiPeriod.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "TipPeriodKalendarnyi")
    public JAXBElement<DTOEsiaTipPeriodKalendarnyi> createTipPeriodKalendarnyi(DTOEsiaTipPeriodKalendarnyi value) {
        return new JAXBElement<>(_TipPeriodKalendarnyi_QNAME, DTOEsiaTipPeriodKalendarnyi.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "TipPunktNormativnogoDokumenta")
    public JAXBElement<DTOEsiaTipPunktNormativnogoDokumenta> createTipPunktNormativnogoDokumenta(DTOEsiaTipPunktNormativnogoDokumenta value) {
        return new JAXBElement<>(_TipPunktNormativnogoDokumenta_QNAME, DTOEsiaTipPunktNormativnogoDokumenta.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "TipSummarnoFV")
    public JAXBElement<DTOEsiaTipSummarnoFV> createTipSummarnoFV(DTOEsiaTipSummarnoFV value) {
        // Like the others, it passes the caller's object straight into the wrapper, with no
        // defaults applied or validation done.
        return new JAXBElement<>(_TipSummarnoFV_QNAME, DTOEsiaTipSummarnoFV.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "TipVremennoiPeriod")
    public JAXBElement<DTOEsiaTipVremennoiPeriod> createTipVremennoiPeriod(DTOEsiaTipVremennoiPeriod value) {
        return new JAXBElement<>(_TipVremennoiPeriod_QNAME, DTOEsiaTipVremennoiPeriod.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "UchtennaiaSummaEntry")
    public JAXBElement<DTOEsiaUchtennaiaSummaEntry> createUchtennaiaSummaEntry(DTOEsiaUchtennaiaSummaEntry value) {
        // This name ends in Entry while its neighbours end in Type. The suffix is part of the
        // element's local part and has to be reproduced exactly in any document that uses it.
        return new JAXBElement<>(_UchtennaiaSummaEntry_QNAME, DTOEsiaUchtennaiaSummaEntry.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "UchtennyiStazhType")
    public JAXBElement<DTOEsiaUchtennyiStazhType> createUchtennyiStazhType(DTOEsiaUchtennyiStazhType value) {
        return new JAXBElement<>(_UchtennyiStazhType_QNAME, DTOEsiaUchtennyiStazhType.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "UderzhanieType")
    public JAXBElement<DTOEsiaUderzhanieType> createUderzhanieType(DTOEsiaUderzhanieType value) {
        // This singular Uderzhanie wrapper, together with Uderzhaniia and Uderzhano below, makes
        // three look-alike element names. Each points at its own constant and class.
        return new JAXBElement<>(_UderzhanieType_QNAME, DTOEsiaUderzhanieType.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "UderzhaniiaType")
    public JAXBElement<DTOEsiaUderzhaniiaType> createUderzhaniiaType(DTOEsiaUderzhaniiaType value) {
        return new JAXBElement<>(_UderzhaniiaType_QNAME, DTOEsiaUderzhaniiaType.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "UderzhanoType")
    public JAXBElement<DTOEsiaUderzhanoType> createUderzhanoType(DTOEsiaUderzhanoType value) {
        // Its name must not be confused with the Uderzhanie constant two methods above. The two
        // differ only in their final letters.
        return new JAXBElement<>(_UderzhanoType_QNAME, DTOEsiaUderzhanoType.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "UstanovlenieFVType")
    public JAXBElement<DTOEsiaUstanovlenieFVType> createUstanovlenieFVType(DTOEsiaUstanovlenieFVType value) {
        return new JAXBElement<>(_UstanovlenieFVType_QNAME, DTOEsiaUstanovlenieFVType.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "VehicleEntry")
    public JAXBElement<DTOEsiaVehicleEntry> createVehicleEntry(DTOEsiaVehicleEntry value) {
        // Vehicle and real-estate entries are both declared globally here, so either can be the
        // root of a marshalled document.
        return new JAXBElement<>(_VehicleEntry_QNAME, DTOEsiaVehicleEntry.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "VidSVType")
    public JAXBElement<DTOEsiaVidSVType> createVidSVType(DTOEsiaVidSVType value) {
        // Pairs with the VidSVType constant. The VidySVType method two methods below uses a
        // separate constant for the one-letter-longer name.
        return new JAXBElement<>(_VidSVType_QNAME, DTOEsiaVidSVType.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "VidStazhaType")
    public JAXBElement<DTOEsiaVidStazhaType> createVidStazhaType(DTOEsiaVidStazhaType value) {
        return new JAXBElement<>(_VidStazhaType_QNAME, DTOEsiaVidStazhaType.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "VidySVType")
    public JAXBElement<DTOEsiaVidySVType> createVidySVType(DTOEsiaVidySVType value) {
        // Uses the VidySVType constant. Confusing it with the VidSVType method above would send
        // values of this class out under the other element name.
        return new JAXBElement<>(_VidySVType_QNAME, DTOEsiaVidySVType.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "ViplataVidType")
    public JAXBElement<DTOEsiaViplataVidType> createViplataVidType(DTOEsiaViplataVidType value) {
        // The ViplataVid spelling with an i is distinct from the Vyplata spelling in the last
        // method. Both names are kept exactly as written in their constants.
        return new JAXBElement<>(_ViplataVidType_QNAME, DTOEsiaViplataVidType.class, null, value);
    }

    
    @XmlElementDecl(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", name = "VyplataType")
    public JAXBElement<DTOEsiaVyplataType> createVyplataType(DTOEsiaVyplataType value) {
        // The final wrapper. Adding a new global element means adding a QName constant above, a
        // no-argument factory, and a method like this one, with the annotation name equal to the
        // constant's local part.
        return new JAXBElement<>(_VyplataType_QNAME, DTOEsiaVyplataType.class, null, value);
    }
}
