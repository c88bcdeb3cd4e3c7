#!/usr/bin/env python3
# Stand-in for the online translation endpoint (translate_a/single) the app calls; apertium translates.
import glob, json, os, re, subprocess, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

MODES = "/usr/share/apertium/modes"


def two_letter_codes():
    # ISO 639-3 -> 639-1 from Debian's iso-codes, with the installed pairs as fallback.
    table = {"eng": "en", "spa": "es"}
    try:
        with open("/usr/share/iso-codes/json/iso_639-3.json", encoding="utf-8") as f:
            for e in json.load(f)["639-3"]:
                if "alpha_2" in e:
                    table[e["alpha_3"]] = e["alpha_2"]
    except (OSError, ValueError, KeyError):
        pass
    return table


def installed_pairs():
    to2 = two_letter_codes()
    pairs = {}
    for path in glob.glob(os.path.join(MODES, "*.mode")):
        name = os.path.basename(path)[:-5]
        m = re.fullmatch(r"([a-z]{2,3})-([a-z]{2,3})", name)
        if m:
            pairs[(to2.get(m[1], m[1]), to2.get(m[2], m[2]))] = name
    return pairs


PAIRS = installed_pairs()
LANGS = sorted({code for pair in PAIRS for code in pair})


def run(cmd, text):
    out = subprocess.run(cmd, input=text, capture_output=True, encoding="utf-8", timeout=60)
    if out.returncode != 0:
        raise RuntimeError(out.stderr.strip() or "failed: " + " ".join(cmd))
    return out.stdout


def detect(text):
    # Lingua::Identify's CLI reads stdin; -o limits it to languages we can translate.
    code = run(["langident", "-o", ",".join(LANGS)], text).strip() if text.strip() else ""
    return code if code in LANGS else None


def translate(sl, tl, text):
    if sl == tl:
        return text
    return run(["apertium", "-u", PAIRS[(sl, tl)]], text)


class Handler(BaseHTTPRequestHandler):
    def reply(self, status, body, ctype):
        data = body.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def fail(self, status, msg):
        self.reply(status, msg + "\n", "text/plain; charset=utf-8")

    def do_GET(self):
        url = urlsplit(self.path)
        if url.path != "/translate_a/single":
            return self.fail(404, "not found")
        args = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        sl, tl, text = args.get("sl", "auto"), args.get("tl", ""), args.get("q", "")
        if sl == "auto":
            sl = detect(text)
            if sl is None:
                return self.fail(400, "cannot detect language")
        if sl != tl and (sl, tl) not in PAIRS:
            return self.fail(400, "unsupported language pair %s-%s" % (sl, tl))
        try:
            out = translate(sl, tl, text)
        except (RuntimeError, subprocess.SubprocessError) as e:
            return self.fail(500, str(e))
        if not text.endswith("\n"):
            out = out.rstrip("\n")
        body = [[[out, text, None, None, 1]], None, sl, [[sl], None, [1.0], [sl]]]
        self.reply(200, json.dumps(body, ensure_ascii=False), "application/json; charset=utf-8")


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8099
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("translate server on 127.0.0.1:%d, pairs: %s" % (port, sorted(PAIRS.values())), flush=True)
    server.serve_forever()
