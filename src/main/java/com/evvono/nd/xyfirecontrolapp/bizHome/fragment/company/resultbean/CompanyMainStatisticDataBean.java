/*
 * Root of the statistics response parsed in CompanyMainPresenter.getCompanyMainStatisticData; each
 * field maps one top-level JSON key to its bean: project summary, pending-work counts, work-order
 * state shares and inspection completion groups. No defaults are set, so any key missing from the
 * JSON leaves its getter returning null.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyMainStatisticDataBean {

    @SerializedName("pojectSumary")
    CompanyMainProjectBean pojectSumary;

    @SerializedName("statisticCardOfMaintenance")
    CompanyPendingWorkBean statisticCardOfMaintenance;

    @SerializedName("statisticPercentForWorkorderOfMaintenance")
    CompanyPendingWorkOrderPctBean statisticPercentForWorkorderOfMaintenance;

    /**
     * The Java name differs from the JSON key; SerializedName alone decides the key, so renaming
     * the field leaves parsing unchanged while editing the annotation does not.
     */
    @SerializedName("dataSourceOfCompletionOfRegularInspectionForMobile")
    List<CompanyMainInspectDataBean> companyMainDataBeans;

    public CompanyMainProjectBean getPojectSumary() {
        return pojectSumary;
    }

    public CompanyPendingWorkBean getStatisticCardOfMaintenance() {
        return statisticCardOfMaintenance;
    }

    public CompanyPendingWorkOrderPctBean getStatisticPercentForWorkorderOfMaintenance() {
        return statisticPercentForWorkorderOfMaintenance;
    }

    public List<CompanyMainInspectDataBean> getCompanyMainDataBeans() {
        return companyMainDataBeans;
    }
}
