/*
 * Checks PolicyDocumentUrl.resolve: a policy page on the recognized https host gains a trailing
 * slash before its query, while another host or a plain http address is returned as given.
 */
package kr.co.dalrino.buddy.data.etc

import kr.co.dalrino.buddy.models.responses.etc.Policy.PolicyType
import org.junit.Assert.assertEquals
import org.junit.Test

class PolicyDocumentUrlTest {
    @Test
    fun trustedPolicyPagesGetTheirSlashOthersStayAsGiven() {
        assertEquals("https://www.chatapp.example/terms/service_ko/?x=1",
            PolicyDocumentUrl.resolve(PolicyType.Service, "https://www.chatapp.example/terms/service_ko?x=1"))
        assertEquals("https://evil.example/terms/service_ko",
            PolicyDocumentUrl.resolve(PolicyType.Service, "https://evil.example/terms/service_ko"))
        assertEquals("http://www.chatapp.example/terms/service_ko",
            PolicyDocumentUrl.resolve(PolicyType.Service, "http://www.chatapp.example/terms/service_ko"))
        // With an empty address, the report type resolves to a fixed page.
        assertEquals("https://www.company.example/terms/rights_infringement_ko/",
            PolicyDocumentUrl.resolve(PolicyType.REPORT, ""))
        assertEquals(PolicyType.Service, PolicyType.getType("PRIVACY"))
    }
}
