/*
 * Sends text to a translation server over XML-RPC, choosing the server port by a language-pair or
 * recaser key, and returns the translated text.
 */
package moses;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;

public class TranslationHandler {

	/**
	 * Keys such as de-en or recaser-de map to port strings that are spliced into the server URL.
	 */
	private HashMap portMap;

	public TranslationHandler() {
		this.portMap = new HashMap();
		this.portMap.put("en-de", "8081");
		this.portMap.put("de-en", "8080");
		this.portMap.put("recaser-en", "8083");
		this.portMap.put("recaser-de", "8082");

	}

	public String mosesTranslate(String text, String lang) {

		XmlRpcClient xmlRpcClient = new XmlRpcClient();
		XmlRpcClientConfigImpl conf = new XmlRpcClientConfigImpl();
		try {
			conf.setServerURL(new URL(
					"http://translate.example:"
							+ this.portMap.get(lang) + "/RPC2"));
			xmlRpcClient.setConfig(conf);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}

		try {
			Vector params = new Vector();
			Hashtable tbl = new Hashtable();

			tbl.put("text", text);
			params.addElement(tbl);

			// Calls the server's translate method with a single struct holding text; the reply
			// must be a HashMap whose text entry is returned, otherwise null. An XmlRpcException
			// is printed and also yields null.
			Object result = xmlRpcClient.execute("translate", params);
			if (!(result instanceof HashMap)) {
				return null;
			}
			return (String) ((HashMap) result).get("text");

		} catch (XmlRpcException e1) {
			e1.printStackTrace();
			return null;
		}

	}
	

	public static void main(String[] args) {
		TranslationHandler th = new TranslationHandler();
		System.out.println(th.mosesTranslate("gehupft wie gesprungen", "de-en"));

	}

}
