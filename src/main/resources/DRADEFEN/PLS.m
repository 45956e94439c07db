function Ypred = PLS(X, Y, ncomp, Xnew)
% Partial least squares regression by NIPALS.
X = fromText(X); Y = fromText(Y); ncomp = fromText(ncomp); Xnew = fromText(Xnew);
mx = mean(X, 1); my = mean(Y, 1);
E = bsxfun(@minus, X, mx); F = bsxfun(@minus, Y, my);
Enew = bsxfun(@minus, Xnew, mx); Ypred = repmat(my, size(Xnew, 1), 1);
for a = 1:ncomp
    u = F(:, 1); t = 0; t0 = 1;
    while norm(t - t0) > 1e-12 * norm(t)
        t0 = t; w = E' * u; w = w / norm(w); t = E * w;
        q = F' * t / (t' * t); u = F * q / (q' * q);
    end
    p = E' * t / (t' * t); tnew = Enew * w;
    E = E - t * p'; F = F - t * q'; Enew = Enew - tnew * p'; Ypred = Ypred + tnew * q';
end

function v = fromText(v)
if ischar(v), v = str2num(v); end
