/*
 * Client for a document conversion web API that uses the shared default ApiClient. Each method
 * sends the file as a multipart form field named inputFile, asks for an octet-stream response,
 * authenticates under the Apikey setting and returns the response body as raw bytes. a converts a
 * document of detected format to PDF, and b converts PDF to DOCX.
 */
package com.rallanix.client;

import com.google.gson.reflect.TypeToken;
import com.rallanix.client.invoker.ApiException;
import com.rallanix.client.invoker.Configuration;

import app.json.adapters.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class b_2 {
  public final ApiClient a;

  public b_2() {
    a = Configuration.getDefaultApiClient();
  }

  /** Converts a document to PDF, detecting its input format. */
  public final byte[] a(File inputFile) throws ApiException {
    // The query lists stay empty, so the form and the headers carry all the request data.
    ArrayList queryParams = new ArrayList();
    ArrayList collectionQueryParams = new ArrayList();
    HashMap headerParams = new HashMap();
    HashMap formParams = new HashMap();

    formParams.put("inputFile", inputFile);

    var accept = new String[] {"application/octet-stream"};
    var apiClient = this.a;
    // selectHeaderAccept may return null, and then no Accept header is sent.
    var auth = apiClient.selectHeaderAccept(accept);
    if (auth != null) {
      headerParams.put("Accept", auth);
    }

    var contentType = apiClient.selectHeaderContentType(new String[] {"multipart/form-data"});
    headerParams.put("Content-Type", contentType);

    // Names the authentication setting buildCall applies to the request.
    String[] localVarAuthNames = new String[] {"Apikey"};

    var localVarCall = apiClient.buildCall("/convert/autodetect/to/pdf", queryParams, collectionQueryParams, headerParams, formParams, localVarAuthNames);
    // An anonymous TypeToken captures byte[] so that execute returns the body as bytes.
    var localVarReturnType = new TypeToken<byte[]>() {}.getType();
    // Any ApiException raised by execute propagates to the caller unchanged.
    return (byte[]) apiClient.execute(localVarCall, localVarReturnType).data;
  }

  /** Converts a PDF to a Word document (DOCX). */
  public final byte[] b(File inputFile) throws ApiException {
    ArrayList queryParams = new ArrayList();
    ArrayList collectionQueryParams = new ArrayList();
    HashMap headerParams = new HashMap();
    HashMap formParams = new HashMap();

    // The request is built the same way as in a; only the route differs.
    formParams.put("inputFile", inputFile);

    var accept = new String[] {"application/octet-stream"};
    var apiClient = this.a;
    var auth = apiClient.selectHeaderAccept(accept);
    if (auth != null) {
      headerParams.put("Accept", auth);
    }

    var contentType = apiClient.selectHeaderContentType(new String[] {"multipart/form-data"});
    headerParams.put("Content-Type", contentType);

    String[] localVarAuthNames = new String[] {"Apikey"};

    // The PDF-to-DOCX route; the returned bytes are the converted document.
    var localVarCall = apiClient.buildCall("/convert/pdf/to/docx", queryParams, collectionQueryParams, headerParams, formParams, localVarAuthNames);
    var localVarReturnType = new TypeToken<byte[]>() {}.getType();
    return (byte[]) apiClient.execute(localVarCall, localVarReturnType).data;
  }
}
