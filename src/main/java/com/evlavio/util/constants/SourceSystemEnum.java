/*
 * Systems that can be named as the source of an error, each with a hyphenated label; CommonUtil
 * records the constant's name() rather than this label.
 */
package com.evlavio.util.constants;

public enum SourceSystemEnum {
	
	COMMON_AUTH("common-auth"),
	BENEFITS_ASSETS_SERVICE("benefit-asset-service"),
	STANDING_DATA_SERVICE("standing-data-service"),
	BENEFITS_ASSETS_SERVICE_LISTNER("benefit-asset-service-listener"),
	SDC("Examplecard-Benefit-Optimizer"),
	MRS("Examplecard-Reward-Summary-Service");

	
	private String systemName;
	
	SourceSystemEnum(String systemName){
		this.systemName=systemName;
	}
	

    public String getSystemName() {
        return this.systemName;
    }

}
