/*
 * Pairs two ComprehensiveEvaluationResult values so that two wifi evaluations can be compared side
 * by side. The pair is carried only through a Parcel; this class has no JSON form. Each side is
 * written with writeValue and read back with readValue in the same first-then-second order, and
 * either side may be null.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * wifi网络综合评估最近两次评估结果对比信息
 */
public class ComprehensiveEvaluationCompareResult implements Parcelable
{
    public static final Parcelable.Creator<ComprehensiveEvaluationCompareResult> CREATOR = new Parcelable.Creator<ComprehensiveEvaluationCompareResult>()
    {
        @Override
        public ComprehensiveEvaluationCompareResult[] newArray(int size)
        {
            return new ComprehensiveEvaluationCompareResult[size];
        }
        
        @Override
        public ComprehensiveEvaluationCompareResult createFromParcel(Parcel source)
        {
            ComprehensiveEvaluationCompareResult comprehensiveEvaluationCompareResult = new ComprehensiveEvaluationCompareResult();
            // readValue needs ComprehensiveEvaluationResult's class loader to locate that class's
            // CREATOR for the Parcelable written by writeValue. The cast holds because
            // writeToParcel only ever writes values of that type or null.
            comprehensiveEvaluationCompareResult.setFirst((ComprehensiveEvaluationResult) source.readValue(ComprehensiveEvaluationResult.class.getClassLoader()));
            comprehensiveEvaluationCompareResult.setSecond((ComprehensiveEvaluationResult) source.readValue(ComprehensiveEvaluationResult.class.getClassLoader()));
            return comprehensiveEvaluationCompareResult;
        }
    };
    
    private ComprehensiveEvaluationResult first;
    
    private ComprehensiveEvaluationResult second;
    
    /**
     * 获取上一次的对比评估
     * 
     * @return 上一次的评估
     */
    public ComprehensiveEvaluationResult getFirst()
    {
        return first;
    }
    
    /**
     * 设置上一次的对比评估
     * 
     * @param first 上一次的评估
     */
    public void setFirst(ComprehensiveEvaluationResult first)
    {
        this.first = first;
    }
    
    /**
     * 获取最近的一次评估对比
     * 
     * @return 最近的一次评估对比
     */
    public ComprehensiveEvaluationResult getSecond()
    {
        return second;
    }
    
    /**
     * 设置最近的一次评估对比
     * 
     * @param second 最近的一次评估对比
     */
    public void setSecond(ComprehensiveEvaluationResult second)
    {
        this.second = second;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // writeValue records the value's type along with its contents, so null sides survive the
        // round trip as null.
        parcel.writeValue(this.first);
        parcel.writeValue(this.second);
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
}
