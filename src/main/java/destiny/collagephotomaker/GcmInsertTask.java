/*
 * Background task that POSTs one name to insertUrl as the form field "name". doInBackground runs
 * off the main thread, stores the HTTP status in statusCode and parses the body into responseJson.
 * Both results stay in fields of this task, and onPostExecute only calls the superclass.
 */
package destiny.collagephotomaker;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class GcmInsertTask extends AsyncTask<String, Void, Void>
{
	public static String insertUrl = "http://gcm-server.example/gcm/gcm_insert.php";
	JSONObject responseJson;
	int statusCode;
	Context context;
	InputStream responseStream = null;
	public GcmInsertTask(Context context) 
	{
		this.context = context;
	}
	@Override
	protected Void doInBackground(String... key) 
	{	
		// Needs at least one argument from execute(); with none, key[0] throws before any request
		// is made.
		String name = key[0];
		Log.i("Name", name);
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(insertUrl);
		HttpResponse response = null;

		try
		{ 
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("name",name));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			// Any failure building or sending the request ends the task here, leaving statusCode
			// at 0 and responseJson null.
			response = httpClient.execute(httpPost);
			statusCode = response.getStatusLine().getStatusCode(); 
		}
		catch (Exception e) 
		{
			Log.e("Fail 1", e.toString());            
			return null;
		}
		try
		{
			responseStream = response.getEntity().getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, "iso-8859-1"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			// readLine drops line breaks, so a body spread over several lines is joined with no
			// separators before parsing.
			while ((line = reader.readLine()) != null) 
			{
				sb.append(line);
				System.out.println(sb);
			}
			// A body that is not a JSON object throws here, and the empty catch leaves
			// responseJson null.
			responseJson = new JSONObject(sb.toString());
		}
		catch(Exception e)
		{

		}
		finally
		{
			if (responseStream != null)
			{
				try
				{
					responseStream.close();
				}
				catch (IOException e)
				{
				}
			}
		}
		return null;
	}
	@Override
	protected void onPostExecute(Void result) 
	{
		super.onPostExecute(result);

	}
}
