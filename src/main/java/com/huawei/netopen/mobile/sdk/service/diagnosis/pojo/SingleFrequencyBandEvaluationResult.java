package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.SinglePointTestResult;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.SingleTestPosition;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.TestItemResult;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.WiFiTestSuggestion;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * Outcome of the SDK call of the same name: success, and the values that the call returns.
 */
public class SingleFrequencyBandEvaluationResult extends BaseResult {
    private Date testDate;
    private int contractedBandwidth;
    private List<SinglePointTestResult> singlePointTestResultList;
    private List<SingleTestPosition> poorSignalPointList;
    private double qualifiedRate;
    private List<WiFiTestSuggestion> suggestionList;
    private int evaluationScore;
    private Map<String,TestItemResult> testItemResult;
    private long id;

    public void setTestDate(Date testDate) {
        this.testDate = testDate;
    }

    public void setContractedBandwidth(int contractedBandwidth) {
        this.contractedBandwidth = contractedBandwidth;
    }

    public void setSinglePointTestResultList(List<SinglePointTestResult> singlePointTestResultList) {
        this.singlePointTestResultList = singlePointTestResultList;
    }

    public void setPoorSignalPointList(List<SingleTestPosition> poorSignalPointList) {
        this.poorSignalPointList = poorSignalPointList;
    }

    public void setQualifiedRate(double qualifiedRate) {
        this.qualifiedRate = qualifiedRate;
    }

    public void setSuggestionList(List<WiFiTestSuggestion> suggestionList) {
        this.suggestionList = suggestionList;
    }

    public List<SinglePointTestResult> getSinglePointTestResultList() {
        return singlePointTestResultList;
    }

    public void setEvaluationScore(int evaluationScore) {
        this.evaluationScore = evaluationScore;
    }

    public void setTestItemResult(Map<String,TestItemResult> testItemResult) {
        this.testItemResult = testItemResult;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String toJSONObject() {
        // GEN
        return null;
    }

    public JSONObject toCloudJSONObject() {
        // GEN
        return null;
    }

    public SingleFrequencyBandEvaluationResult() {
    }

    public SingleFrequencyBandEvaluationResult(JSONObject json) {
        // GEN
    }

    public Date getTestDate() {
        return testDate;
    }

    public int getContractedBandwidth() {
        return contractedBandwidth;
    }

    public List<SingleTestPosition> getPoorSignalPointList() {
        return poorSignalPointList;
    }

    public double getQualifiedRate() {
        return qualifiedRate;
    }

    public List<WiFiTestSuggestion> getSuggestionList() {
        return suggestionList;
    }

    public int getEvaluationScore() {
        return evaluationScore;
    }

    public Map<String,TestItemResult> getTestItemResult() {
        return testItemResult;
    }

    public long getId() {
        return id;
    }
}
