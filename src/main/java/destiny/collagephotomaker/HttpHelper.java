/*
 * Makes one blocking HTTP request per call and returns the response body as a string. The body is
 * also kept in the static lastResponse, which every instance shares. The short overload sends no
 * parameters.
 */
package destiny.collagephotomaker;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpHelper
{
	static String lastResponse = null;
	
	public String request(String url, int mode)
	{
		return request(url, mode, null);
	}

	// mode 2 sends a POST, mode 1 a GET
	public String request(String url, int mode, List<NameValuePair> nameValuePairs)
	{
		// Cleared first so a failed call never leaves an earlier body in lastResponse.
		lastResponse = null;
		try 
		{
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = null;
			// Only modes 1 and 2 build a request; any other mode reaches the body read below with
			// httpResponse still null.
			if(mode == 2)
			{
				HttpPost httpPost = new HttpPost(url);
				if(nameValuePairs != null)
				{
					httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				}
				httpResponse = httpClient.execute(httpPost);
			}
			else if(mode == 1)
			{
				if(nameValuePairs != null)
				{
					// Parameters become a UTF-8 form-encoded query string. For example, name "a b"
					// turns url into url?name=a+b. This presumes url carries no query of its own.
					url = url+"?"+URLEncodedUtils.format(nameValuePairs,"utf-8");
				}
				HttpGet httpGet = new HttpGet(url);
				httpResponse = httpClient.execute(httpGet);
			}
			lastResponse = EntityUtils.toString(httpResponse.getEntity());
		} 
		catch (UnsupportedEncodingException e) 
		{
			e.printStackTrace();
		}  
		catch (ClientProtocolException e) 
		{
			e.printStackTrace();
		}  
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		// On an I/O failure null is returned.
		return lastResponse;
	}
}
