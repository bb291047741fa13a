/*
 * Backs the orderer-client list page. It inherits browsing and single selection from its base
 * class, and obtainData supplies the full list of orderer clients from the ClearingSupport EJB,
 * which is looked up once per bean instance.
 */
package ru.welvatec.backing.clearing;

import jakarta.inject.Named;

import java.util.List;

import ru.welvatec.PbBeanUtils;
import ru.welvatec.PbBrowsePageBeanSingleSelectionBase;
import ru.welvatec.clearing.ClearingSupport;
import ru.welvatec.clearing.temporalEntity.ClearingClientItem;
import ru.welvatec.flow.PbFlowScoped;

@Named("ordererClientListMB")
@PbFlowScoped
public class OrdererClientListMB extends PbBrowsePageBeanSingleSelectionBase<ClearingClientItem> {

    private final ClearingSupport ejbClearingSupport = PbBeanUtils.lookupEjb(ClearingSupport.class);

    @Override
    public String getPageHeader() {
        return "Справочник клиентов";
    }

    @Override
    protected List<ClearingClientItem> obtainData() {
        return ejbClearingSupport.obtainOrdererClients();
    }

}
