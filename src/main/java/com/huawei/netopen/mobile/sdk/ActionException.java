package com.huawei.netopen.mobile.sdk;

import com.huawei.netopen.common.util.ErrorCode;

/**
 * The Class ActionException.
 */
public class ActionException extends Exception {
	
	/**
	 * Codes are strings and include negative values such as "-6" and "-7".
	 */
	private String errorCode;
	/**
	 * Stays null unless the three-argument String constructor or setDetailArgs sets it.
	 */
	private String detailArgs;
	
	
	/**
	 * Instantiates a new action exception.
	 *
	 * @param errorCode the error code
	 * @param errorMessage the error message
	 */
	public ActionException(String errorCode, String errorMessage) {
		 
		super(errorMessage);
		this.errorCode = errorCode ;
	}
	
	
	/**
	 * Instantiates a new action exception with detailArgs.
	 *
	 * @param errorCode the error code
	 * @param errorMessage the error message
	 * @param detailArgs the details args
	 */
	public ActionException(String errorCode, String errorMessage,String detailArgs) {
		 
		super(errorMessage);
		this.errorCode = errorCode ;
		this.detailArgs = detailArgs;
	}
	
	/**
	 * Instantiates a new action exception with error cause.
	 *
	 * @param errorCode the error code
	 * @param errorMessage the error message
	 * @param cause the error cause
	 */
	public ActionException(String errorCode, String errorMessage,Throwable cause) {
		 
		// detailArgs stays null with this constructor.
		super(errorMessage, cause );
		this.errorCode = errorCode ;
	}
	
	/**
	 * Instantiates a new action exception whose message is looked up
	 * from the error code.
	 * @param errorCode
	 *            The global error identification code
	 */
	public ActionException(String errorCode) {
		// The message is looked up from the code, for example for "-6" or "-4".
		this(errorCode, ErrorCode.getErrorMessage(errorCode));
	}
	
	
	/**
	 * Gets the error code.
	 *
	 * @return the error code
	 */
	public String getErrorCode() {
		return errorCode;
	}
	

	
	/**
	 * Gets the error message.
	 *
	 * @return the error message
	 */
	public String getErrorMessage(){
		// Same value as getMessage().
		return super.getMessage();
	}
	
	/**
	 * convert the Exception to string content
	 *
	 * @return String the result of the action
	 */
	public String toString(){
		// Produces, for example, "com.huawei.netopen.mobile.sdk.ActionException:: [errorCode=-6;
		// errorMessage=...]." A null code prints as "null".
		StringBuilder sb = new StringBuilder();
		sb.append(this.getClass().getName())
		  .append(":: [errorCode=")
		  .append(errorCode)  
		  .append("; errorMessage=")
		  .append(getErrorMessage())
		  .append("].");
		return sb.toString();
	}


	public String getDetailArgs() {
		return detailArgs;
	}


	public void setDetailArgs(String detailArgs) {
		this.detailArgs = detailArgs;
	}
}
