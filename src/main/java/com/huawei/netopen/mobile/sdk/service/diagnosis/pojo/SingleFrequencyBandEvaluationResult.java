/*
 * Carries the evaluation of one Wi-Fi band: test date, contracted bandwidth, the per-point
 * results, the points with poor signal, a qualified rate, suggestions, a score, per-item results
 * keyed by string, and an id. It extends BaseResult. It can also be built from a JSON object,
 * which fastjson parses into a second instance whose nine declared fields are then copied into
 * this one.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import com.huawei.netopen.mobile.sdk.ICloudJSONObject;
import com.alibaba.fastjson.JSON;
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
public class SingleFrequencyBandEvaluationResult extends BaseResult implements ICloudJSONObject {
    private Date testDate;
    private int contractedBandwidth;
    /**
     * The lists and the map are stored and returned by reference, with no copy, so a change made
     * through a getter's result shows in this object.
     */
    private List<SinglePointTestResult> singlePointTestResultList;
    private List<SingleTestPosition> poorSignalPointList;
    /**
     * The rate is a double and the score an int, with no range check here, and both read 0 when
     * never set or absent from the JSON.
     */
    private double qualifiedRate;
    private List<WiFiTestSuggestion> suggestionList;
    private int evaluationScore;
    private Map<String,TestItemResult> testItemResult;
    /**
     * Reads 0 when never set or absent from the JSON.
     */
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



    /**
     * Leaves every field at its default: null for the date, the lists and the map, and 0 for the
     * numbers.
     */
    public SingleFrequencyBandEvaluationResult() {
    }

    /**
     * A null argument gives an empty object. Only the nine fields declared here are copied, and
     * state inherited from BaseResult is not taken from the parsed instance, so it keeps whatever
     * the superclass constructor set.
     */
    public SingleFrequencyBandEvaluationResult(JSONObject json) {
        // Fields come from the keys of the same name, as toJSONObject writes them.
        SingleFrequencyBandEvaluationResult source = json == null ? null : JSON.parseObject(json.toString(), SingleFrequencyBandEvaluationResult.class);
        if (source != null) {
            this.testDate = source.testDate;
            this.contractedBandwidth = source.contractedBandwidth;
            // The parsed lists and map are taken over as they are, and the parsed instance is then
            // dropped, so this object is their only holder.
            this.singlePointTestResultList = source.singlePointTestResultList;
            this.poorSignalPointList = source.poorSignalPointList;
            this.qualifiedRate = source.qualifiedRate;
            this.suggestionList = source.suggestionList;
            this.evaluationScore = source.evaluationScore;
            this.testItemResult = source.testItemResult;
            this.id = source.id;
        }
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
