package com.ralberex.api.service;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.Poses;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.Method;

/**
 * Implementation class which provides service methods to invoke the Poses API methods.
 */
public class PosesService extends AbstractService implements IPosesService {

  /** {@inheritDoc} */
  @Override
  public Poses getPoses() throws ApiException {
    APIRequest req = createAPIRequest(Method.PHOTOS_GETPOSES, Poses.class);

    APIResponse res = execute(req);
    Poses poses = (Poses) res.getEntity();

    return poses;
  }

}
