package com.evlavio.util.domain;

/**
 * All fields are fixed after build except isH2NGClient. Ids never set stay null, and isH2NGClient
 * defaults to false.
 */
public class VisibilityScopeData {
	private String brmsTokenKey;	//BRMSToken
	private Long visbilityScopeId;	//VisbilityScopeId
	private Long clientId;  	// ClientId
	private boolean isH2NGClient;
	
	/**
	 * 
	 * @param brmsTokenKey	Sets the brmsTokenKey
	 * @param visbilityScopeId  Sets the visibility scope id
	 * @param clientId 			Sets the clientId for API caller 
	 * @param isH2NGClient		Sets whether the caller is an H2NG client
	 */
	VisibilityScopeData(String brmsTokenKey,Long visbilityScopeId, Long clientId, boolean isH2NGClient ) {
		super();
		this.brmsTokenKey = brmsTokenKey;
		this.visbilityScopeId = visbilityScopeId;
		this.clientId = clientId;
		this.isH2NGClient=isH2NGClient;
	}

	public static VisibilityScopeDataBuilder builder() {
		return new VisibilityScopeDataBuilder();
	}

	public String getBrmsTokenKey() {
		return brmsTokenKey;
	}
	
	/**
	 * Keeps the field's spelling, so bean tools see a property named visbilityScopeId.
	 */
	public Long getVisbilityScopeId() {
		return visbilityScopeId;
	}
	
	public Long getClientId() {
		return clientId;
	}

	public boolean isH2NGClient() {
		return isH2NGClient;
	}

	/**
	 * The only setter here. Changing it on an instance shared between callers changes it for all
	 * of them.
	 */
	public void setH2NGClient(boolean isH2NGClient) {
		this.isH2NGClient = isH2NGClient;
	}

	/**
	 * brmsTokenKey Sets the brmsTokenKey
	 * visbilityScopeId  Sets the visibility scope id
	 * clientId Sets the clientId for API caller 
	 * isH2NGClient Sets whether the caller is an H2NG client
	 */
	public static class VisibilityScopeDataBuilder {
		private String brmsTokenKey;	//BRMSToken
		private Long visbilityScopeId;	//VisbilityScopeId
		private Long clientId;  	// ClientId
		private boolean isH2NGClient;

        VisibilityScopeDataBuilder() {
        }
        
        public VisibilityScopeData.VisibilityScopeDataBuilder brmsTokenKey(String brmsTokenKey) {
            this.brmsTokenKey = brmsTokenKey;
            return this;
        }
        
        public VisibilityScopeData.VisibilityScopeDataBuilder visbilityScopeId(Long visbilityScopeId) {
            this.visbilityScopeId = visbilityScopeId;
            return this;
        }
        
        public VisibilityScopeData.VisibilityScopeDataBuilder clientId(Long clientId) {
            this.clientId = clientId;
            return this;
        }

         public VisibilityScopeData.VisibilityScopeDataBuilder isH2NGClient(boolean isH2NGClient) {
            this.isH2NGClient = isH2NGClient;
            return this;
        }

        /**
         * Builds from the current builder values without any check. Repeated calls give separate
         * instances.
         */
        public VisibilityScopeData build() {
            return new VisibilityScopeData(brmsTokenKey,visbilityScopeId, clientId, isH2NGClient);
        }

        @Override
        public String toString() {
            return "VisibilityScopeData.VisibilityScopeDataBuilder(brmsTokenKey=" + brmsTokenKey + ", visbilityScopeId="+ visbilityScopeId + ", clientId="+ clientId+ ", isH2NGClient="+ isH2NGClient+ ")";
        }
    }
}
