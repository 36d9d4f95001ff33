// Stand-in for com.genesys.cloud.messenger.transport.core.Configuration (Genesys Cloud messenger
// transport mobile SDK). Why: that SDK is not served by the Maven registry here. Only the
// constructor the app calls.
package com.genesys.cloud.messenger.transport.core

/**
 * @param deploymentId the ID of the Genesys Cloud Messenger deployment.
 * @param domain the regional base domain of the Web Messaging service, e.g. "mypurecloud.com".
 */
data class Configuration(
    val deploymentId: String,
    val domain: String,
)
