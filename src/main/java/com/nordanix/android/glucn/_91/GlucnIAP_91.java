/*
 * Same CT flow, registered with Billing under sp "91".
 */
package com.nordanix.android.glucn._91;

import com.nordanix.android.glucn.CT.GlucnIAP_CT;

public class GlucnIAP_91 extends GlucnIAP_CT {
  public GlucnIAP_91()
  {
    m_strSP = "91";
  }
}
