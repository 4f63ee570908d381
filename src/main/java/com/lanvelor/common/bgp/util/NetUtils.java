/*
 * Fetches alternate hosts for a main host from a list of router URLs. doReq runs a blocking GET
 * through one shared OkHttpClient and returns null when the request throws IOException.
 * loadReverseHosts builds a signed query for each router URL in turn and stops at the first URL
 * that returns any response. It then parses the JSON body into ReserveHost entries. The result is
 * null when there are no router URLs, no response, a body that is not JSON, or a code other than
 * 1.
 */
package com.lanvelor.common.bgp.util;

import com.lanvelor.common.bgp.HostEntry;
import com.lanvelor.common.bgp.ReserveHost;
import com.lanvelor.common.bgp.SsjjBgp;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetUtils {
	/**
	 * The JVM creates the client once, when this holder class is first used, and every request
	 * reuses it.
	 */
	private static class OkHttpClientHolder {
		static final OkHttpClient client = new OkHttpClient();
	}
	
	/**
	 * A response with an error status still counts as a response; only an IOException yields null.
	 */
	public static Response doReq(String url) {
		
		Request req = new Request.Builder().url(url).build();
		
		Response resp = null;
		try {
			resp = OkHttpClientHolder.client.newCall(req).execute();
		} catch (IOException e) {
		}
		
		Logger.i("doReq -> "+resp);
		
		return resp;
	}

	public static LinkedList<ReserveHost> loadReverseHosts(HostEntry hostEntry) {
		
		LinkedList<ReserveHost> ret = null;
		
		List<String> urls = hostEntry.getRouterUrls();
		// Returns null rather than an empty list.
		if (urls == null || urls.isEmpty()) return ret;
		
		Response resp = null;
    	for (String url : urls) {
			StringBuilder sb = new StringBuilder(url);
			// For main host "a.com" the query becomes "?h=a.com&sign=" plus the MD5 of
			// "a.com_ssjj_" followed by SIGN_KEY, then one "&key=value" pair per common parameter.
			sb.append("?h="+hostEntry.getMainHost());
			sb.append("&sign="+Md5Utils.md5(hostEntry.getMainHost() + "_ssjj_" + SsjjBgp.SIGN_KEY));
			
			Map<String, String> commonParams = hostEntry.getRouteCommonParams();
			if (commonParams != null && !commonParams.isEmpty()) {
				for (String key : commonParams.keySet()) {
					sb.append(String.format("&%s=%s", key, commonParams.get(key)));
				}
			}
			
			url = sb.toString();
			
			resp = doReq(url);
			// The first URL that returns a response wins, even with an error status, so later URLs
			// are not tried.
			if (resp != null) break;
		}
		
		if (resp == null) return ret;
		
		
        ResponseBody respBody = null;
        try {
            respBody = resp.body();
            // A missing body is thrown into the catch below, leaving ret null.
            if (respBody == null) throw new IOException();

            String respStr = respBody.string();

            JSONObject json = new JSONObject(respStr);
            // Only code 1 produces a list, which can be empty when "list" is empty.
            if (json.getInt("code") == 1) {
				LinkedList<ReserveHost> retList = new LinkedList<>();
                JSONArray arr = json.getJSONArray("list");
                JSONArray timesArr = json.optJSONArray("times");
                for (int i = 0; i < arr.length(); ++i) {
                    String host = arr.getString(i);
					// "times" runs in parallel with "list": entry i goes with host i. A missing
					// index uses the one-argument constructor, and a non-numeric entry falls back
					// to 86400 (60*60*24).
					if (timesArr != null && timesArr.length() > i) {
						long cacheTime = timesArr.optLong(i, 60*60*24);
						retList.add(new ReserveHost(host, cacheTime));
					}
					else {
						retList.add(new ReserveHost(host));
					}
                }

                ret = retList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // The body is closed whether parsing succeeded or failed.
            if (respBody != null) respBody.close();
        }
		
		return ret;
	}
	
}
