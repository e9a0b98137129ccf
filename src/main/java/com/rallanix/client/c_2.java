/*
 * Client for the PDF size-reduction endpoint of the conversion API, built on the shared default
 * ApiClient. a sends the file as the multipart form field inputFile, passes quality as a header
 * rather than form data, and returns the optimized PDF as raw bytes.
 */
package com.rallanix.client;

import com.google.gson.reflect.TypeToken;
import com.rallanix.client.invoker.ApiException;
import com.rallanix.client.invoker.Configuration;

import app.json.adapters.ApiClient;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public final class c_2 {
  public final ApiClient a;

  public c_2() {
    a = Configuration.getDefaultApiClient();
  }

  /** Optimize and reduce size of a PDF file */
  public final byte[] a(File inputFile, BigDecimal quality)
      throws ApiException {
    ArrayList queryParams = new ArrayList();
    ArrayList collectionQueryParams = new ArrayList();
    HashMap headerParams = new HashMap();
    HashMap formParams = new HashMap();

    var apiClient = this.a;

    // quality is turned into a string by parameterToString and sent as an HTTP header named
    // quality.
    var quality2 = apiClient.parameterToString(quality);
    headerParams.put("quality", quality2);

    formParams.put("inputFile", inputFile);

    var accept = new String[] {"application/octet-stream"};
    // No Accept header is added if selectHeaderAccept returns null.
    var auth = apiClient.selectHeaderAccept(accept);
    if (auth != null) {
      headerParams.put("Accept", auth);
    }

    var contentType = apiClient.selectHeaderContentType(new String[] {"multipart/form-data"});
    headerParams.put("Content-Type", contentType);

    String[] localVarAuthNames = new String[] {"Apikey"};

    var localVarCall = apiClient.buildCall("/convert/edit/pdf/optimize/reduce-file-size", queryParams, collectionQueryParams, headerParams, formParams, localVarAuthNames);
    var localVarReturnType = new TypeToken<byte[]>() {}.getType();
    // The body is read as byte[] through the TypeToken, and an ApiException from execute reaches
    // the caller.
    return (byte[]) apiClient.execute(localVarCall, localVarReturnType).data;
  }
}
