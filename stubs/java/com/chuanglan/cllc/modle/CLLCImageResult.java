// Stand-in for the Chuanglan liveness SDK's CLLCImageResult (com.chuanglan.cllc.modle): one image the
// detector captured. The stand-in never captures any.
package com.chuanglan.cllc.modle;

public class CLLCImageResult {
}
